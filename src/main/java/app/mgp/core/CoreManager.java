/*
 * Declares the calls that check, install and download the runtime core and game packages, each
 * keyed by an engine number. The install check answers through InstallCallback. A package download
 * reports start, progress, success with its dex and so sizes, or failure with a reason code
 * through DownloadListener.
 */
package app.mgp.core;

import app.request.InstallTarget;

public interface CoreManager {

    void checkCoreInstalled(int engine, String coreKey, InstallCallback callback);

    /**
     * 展示下载SudMGP运行时动态库过程
     */
    void installCore(int engine, String path, LoaderSession session);

    long loadPackage(int engine, InstallTarget target, String abiKey, String url, String coreKey, String version, String hash, DownloadListener listener);

    /**
     * Takes the engine and a long task id, the same type loadPackage returns.
     */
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

        void onProgress(long done, long total);
    }
}
