/*
 * Download contract. download starts a job and returns a task id that cancel takes back.
 * checkInstalled answers through InstallCallback with a flag and a path. install reports through a
 * StatusCallback. DownloadListener receives the job's start, size, progress, status and final
 * result.
 */
package minigame.sdk.core.module.game.runtime.download;

import app.request.GamePackageRequest;
import tech.sud.mgp.core.PkgDownloadStatus;

public interface DownloadTask {

    long download(GamePackageRequest request, DownloadListener listener);

    void cancel(int engine, long taskId);

    void checkInstalled(int type, long id, String version, InstallCallback callback);

    void install(int engine, String path, StatusCallback callback);


    public interface DownloadListener {

        void onStart();

        void onInfo(long totalSize);

        void onProgressChanged(long done, long total);

        void onSuccess(String archivePath);

        void onFailure(int errorCode, Throwable e);

        void onStatus(long currentSize, long totalSize, PkgDownloadStatus status);
    }



    interface InstallCallback {

        void onResult(boolean ret, String installPath);
    }

    interface StatusCallback {

    }

}
