package app.listener;

import java.io.File;

/**
 * Installs a downloaded file; MgpSdk calls it once the file is on disk and passes a LoadCallback
 * as the callback, which gets the install result.
 */
public interface DownloadedFileHandler {

    void onDownloaded(File file, long size, Object extendInfo, Callback callback);

    interface Callback {
    }
}
