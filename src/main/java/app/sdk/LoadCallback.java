package app.sdk;

import app.listener.DownloadedFileHandler;

/**
 * Receives a DownloadedFileHandler's install result; null means nothing was installed.
 */
public interface LoadCallback extends DownloadedFileHandler.Callback {

    void onLoaded(Object result);
}
