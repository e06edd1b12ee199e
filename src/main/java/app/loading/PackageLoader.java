/*
 * Downloads and installs a game's package, then reports the LoadPackage stage to a
 * GameLoadingView. load checks the game info, finishes at once if the package is already
 * installed, and otherwise sends a GamePackageRequest to the DownloadTask from the runtime.
 * packageDownloadListener passes progress on to the view. When the download succeeds, it calls
 * install with packageInstallListener, which finishes the stage. The listeners share gameInfo and
 * the cancelled flag, and cancel stops the task by the stored taskId; unlike CoreLoader, no load
 * counter tells results of an earlier load apart.
 */
package app.loading;

import android.content.Context;

import app.sdk.core.logging.AppLogger;
import minigame.sdk.core.module.game.runtime.GameRuntime;
import minigame.sdk.core.module.game.runtime.download.DownloadTask;
import app.report.ReportEvent;
import app.report.ReportSender;
import app.request.GamePackageRequest;
import app.request.InstallTarget;
import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.PkgDownloadStatus;

public class PackageLoader implements StageLoader {
    public static final String TAG = "LorraDor else";
    public final Context context;
    public final DownloadTask packageManager;
    public final GameLoadingView stageCallback;
    public GameInfo gameInfo;
    /**
     * Id returned by the last download request; cancel uses it, and it stays 0 if no download was
     * started.
     */
    public long taskId = 0;
    public boolean cancelled = false;
    public long gameId = 0;

    public PackageLoader(final Context context, final GameRuntime game,final GameLoadingView stageCallback) {
        this.context = context;
        this.packageManager = game.getDownloadManager();
        this.stageCallback = stageCallback;
    }

    @Override
    public void load(final GameInfo info, final int mode, final String jsonParam) {
        cancelled = false;
        // A null info fails the stage at once, before gameInfo is touched, so an earlier gameInfo
        // stays in place.
        if (info == null) {
            stageCallback.onLoadFailed(LoadStage.LoadPackage, -1, "null == gameInfo");
            return;
        }
        gameInfo = info;
        gameId = gameInfo.mgId;
        // An installed package needs no download, so the stage completes without starting any
        // task.
        if (gameInfo.isInstalled) {
            stageCallback.onLoadFinished(LoadStage.LoadPackage);
            return;
        }
        // Only engine 1 has a package URL to download from
        String eUrl = "";
        if (1 == gameInfo.engine) {
            eUrl = gameInfo.eUrl;
        }
        // For example, a game with engine 2 keeps eUrl as "", so the stage fails here with code
        // -1.
        if (eUrl == null || eUrl.isEmpty()) {
            stageCallback.onLoadFailed(LoadStage.LoadPackage, -1, "null == gameInfo.eUrl || gameInfo.eUrl.isEmpty()");
            return;
        }
        GamePackageRequest request = new GamePackageRequest();
        request.engine = gameInfo.engine;
        request.target = InstallTarget.LoadMGPackageGamePackage;
        request.mgId = gameInfo.mgId;
        request.url = eUrl;
        request.version = gameInfo.version;
        request.hash = gameInfo.hash;
        // The request carries version and hash from the game info, along with the URL, and the
        // returned id is kept for cancel.
        taskId = packageManager.download(request, packageDownloadListener);
    }

    @Override
    public void cancel() {
        cancelled = true;
        if (gameInfo != null) {
            // Without gameInfo there was no successful load, so there is nothing to cancel.
            packageManager.cancel(gameInfo.engine, this.taskId);
        }
    }

    public final DownloadTask.DownloadListener packageDownloadListener = new DownloadTask.DownloadListener() {
        private ReportEvent reportEvent;

        @Override
        public void onStart() {
            AppLogger.logDebug(TAG, "PackageDownloadListener.onDownloadStart");
            if (cancelled) {
                return;
            }
            stageCallback.onStatusMessage(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_game_package_download_start));
            // The report event exists only after a download has started; the success and failure
            // callbacks skip reporting without it.
            reportEvent = new ReportEvent("downloadGamePkg");
        }

        @Override
        public void onProgressChanged(long progress, long total) {
            AppLogger.logVerbose(TAG, "PackageDownloadListener.onDownloadProgress " + progress + "/" + total);
            if (cancelled) {
                return;
            }
            stageCallback.onStageProgress(LoadStage.LoadPackage, progress, total);
        }

        @Override
        public void onSuccess(String p) {
            AppLogger.logVerbose(TAG, "PackageDownloadListener.onSuccess");
            if (cancelled) {
                return;
            }
            stageCallback.onStatusMessage(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_game_package_download_finish));
            // gamePath is set before install is called, so the install step and anything that
            // reads gameInfo later see the downloaded location.
            gameInfo.gamePath = p;
            packageManager.install(gameInfo.engine, gameInfo.gamePath, packageInstallListener);
            if (reportEvent != null) {
                if (gameInfo != null) {
                    reportEvent.addParam("engine", gameInfo.engine);
                }
                // package_type 2 marks a game package in the downloadGamePkg report; the engine is
                // added only while gameInfo is set.
                reportEvent.addParam("package_type", 2);
                reportEvent.code = 0;
                reportEvent.message = "success";
                reportEvent.value = String.valueOf(gameId);
                ReportSender.send(reportEvent);
            }
        }

        @Override
        public void onFailure(int errorCode, Throwable error) {
            AppLogger.logErrorWithThrowable(TAG, "PackageDownloadListener.onFailure:", error);
            if (cancelled) {
                return;
            }
            stageCallback.onStatusMessage(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_game_package_download_fail));
            String data = error.toString();
            // The stage fails with the download's own error code, and the throwable's text goes to
            // both the view and the report.
            stageCallback.onLoadFailed(LoadStage.LoadPackage, errorCode, data);
            if (reportEvent != null) {
                if (gameInfo != null) {
                    reportEvent.addParam("engine", gameInfo.engine);
                }
                reportEvent.addParam("package_type", 2);
                reportEvent.code = errorCode;
                if (data != null) {
                    reportEvent.message = data;
                }
                reportEvent.value = String.valueOf(gameId);
                ReportSender.send(reportEvent);
            }
        }

        // Info and status updates are ignored, so the view gets progress only through onProgressChanged.
        @Override
        public void onInfo(final long value) {
        }

        @Override
        public void onStatus(final long progress, final long total, final PkgDownloadStatus pkgDownloadStatus) {
        }
    };

    /**
     * The install step handed to install; loader is the PackageLoader it reports for.
     */
    public abstract class LoadingStep implements DownloadTask.StatusCallback {
        /**
         * Gives code that holds the step a way back to the loader it reports for.
         */
        public final PackageLoader loader = PackageLoader.this;

        public abstract void onInstallStart();

        public abstract void onInstallSuccess();
    }

    /**
     * Second half of the package chain: it shows a status when installation starts and completes
     * the stage on success, each time unless cancelled.
     */
    public final LoadingStep packageInstallListener = new LoadingStep() {
        @Override
        public void onInstallStart() {
            AppLogger.logDebug(TAG, "PackageInstallListener.onInstallStart");
            if (cancelled) {
                return;
            }
            stageCallback.onStatusMessage(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_install_game_package_start));
        }

        @Override
        public void onInstallSuccess() {
            AppLogger.logDebug(TAG, "PackageInstallListener.onSuccess");
            if (cancelled) {
                return;
            }
            stageCallback.onStatusMessage(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_finish));
            stageCallback.onLoadFinished(LoadStage.LoadPackage);
        }
    };

}
