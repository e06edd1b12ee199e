package app.listener;

import app.mgp.core.CoreLoader;

/**
 * No-op listener; start and progress notifications are accepted and dropped.
 */
public class ProgressCallbackAdapter implements CoreLoader.DownloadListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long loaded, long total) {

    }
}
