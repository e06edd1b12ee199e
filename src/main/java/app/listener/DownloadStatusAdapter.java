/*
 * No-op DownloadTask.DownloadListener. All six of its events, including total-size info, progress,
 * success, failure and PkgDownloadStatus updates, are accepted and dropped.
 */
package app.listener;

import minigame.sdk.core.module.game.runtime.download.DownloadTask;
import tech.sud.mgp.core.PkgDownloadStatus;

public class DownloadStatusAdapter implements DownloadTask.DownloadListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onInfo(long totalSize) {

    }

    @Override
    public void onProgressChanged(long progress, long total) {

    }

    @Override
    public void onSuccess(String archivePath) {

    }

    @Override
    public void onFailure(int errorCode, Throwable e) {

    }

    @Override
    public void onStatus(long currentSize, long totalSize, PkgDownloadStatus status) {

    }
}
