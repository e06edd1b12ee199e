package app.listener;

import app.mgp.core.CoreManager;

/**
 * No-op listener; start, progress, success and failure notifications are accepted and dropped.
 */
public class ProgressCallbackAdapter implements CoreManager.DownloadListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long loaded, long total) {

    }

    @Override
    public void onSuccess(String path, long dexSize, long soSize) {

    }

    @Override
    public void onFailure(int reason, Throwable error) {

    }
}
