package app.mgp.core;

import app.request.InstallTarget;

public interface CoreManager {

    void checkCoreInstalled(int intention, String result, InstallCallback callback);

    /**
     * 展示下载SudMGP运行时动态库过程
     */
    void installCore(int engine, String path, LoaderSession session);

    long loadPackage(int version, InstallTarget target, String appId, String appKey, String token, String gameId, String packageName, DownloadListener listener);

    void cancelDownload(int engine, long taskId);

    interface LoaderSession {
    }

    interface InstallCallback {
        void onResult(boolean ready, String abi, String path);

        void onFailure(Throwable error);
    }

    interface DownloadListener {
        void onStart();

        void onSuccess(String path, long dexSize, long soSize);

        void onFailure(int reason, Throwable error);

        void onProgress(long percent, long total);
    }
}
