/*
 * Loads the engine core that a game needs, then reports the LoadCore stage to a GameLoadingView.
 * load reads the asset settings from AppConfig and asks the CoreManager whether a core is already
 * installed. If it is, the stage finishes with that path. If not, coreDownloadListener handles the
 * download, and when it succeeds, installCore hands the result to coreInstallListener, which
 * finishes the stage. Every callback shares gameInfo and the cancelled flag, cancel uses the
 * stored taskId, and the install-check callbacks also compare loadCount to drop results from older
 * loads.
 */
package app.loading;

import android.content.Context;

import app.config.AppConfig;
import app.mgp.core.CoreManager;
import app.sdk.core.logging.AppLogger;
import minigame.sdk.core.module.game.runtime.GameRuntime;
import minigame.sdk.core.config.PackageConfig;
import app.report.ReportEvent;
import app.report.ReportSender;
import app.request.InstallTarget;
import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;

public class CoreLoader implements StageLoader {
    public static final String TAG = "LorraDor case";
    public final Context context;
    public GameInfo gameInfo;
    public final GameLoadingView stageCallback;
    public final CoreManager installer;
    /**
     * Id of the core download started by the last load that needed one; it stays 0 until then and
     * is not reset by a later load.
     */
    public long taskId = 0;
    public long gameId = 0;
    public boolean cancelled = false;
    private int loadCount = 0;

    public CoreLoader(final Context context, final GameRuntime game,final GameLoadingView stageCallback) {
        this.context = context;
        this.stageCallback = stageCallback;
        this.installer = game.getCoreInstaller();
    }

    @Override
    public void load(final GameInfo info, final int mode, final String jsonParam) {
        // Clearing the flag lets the same loader run again after cancel; otherwise every callback
        // of the new load would return early.
        cancelled = false;
        // Each call gets a new number, so a check that finishes late can tell it is stale: after
        // two loads, loadCount is 2 and the first check's callback, holding 1, is ignored.
        final int thisLoad = ++loadCount;
        gameInfo = info;
        gameId = gameInfo.mgId;
        final PackageConfig.Asset asset;
        // A missing config or meta section gives a null asset, which then fails the check below
        // instead of throwing.
        if (AppConfig.config == null || AppConfig.config.meta == null) {
            asset = null;
        } else {
            asset = AppConfig.config.meta.asset;
        }
        // All of abiKey, url and version must be non-empty; if any is not, the stage fails with
        // code -1 and no install check or download is started.
        if (asset == null
                || asset.abiKey == null
                || asset.abiKey.isEmpty()
                || asset.url == null
                || asset.url.isEmpty()
                || asset.version == null
                || asset.version.isEmpty()) {
            stageCallback.onLoadFailed(LoadStage.LoadCore, -1, "sdkEtCfg url_arm64_v8a version key cannot be empty");
            return;
        }
        installer.checkCoreInstalled(gameInfo.engine, asset.url, new CoreManager.InstallCallback() {
            @Override
            public void onResult(boolean isInstalled, String abiKey, String etCorePath) {
                AppLogger.logDebug(TAG, "isCoreInstalled isInstalled=" + isInstalled);
                // The check is asynchronous, so a cancel or newer load that arrives meanwhile drops its result.
                if (cancelled || thisLoad != loadCount) {
                    return;
                }
                if (isInstalled) {
                    // The core is already on disk, so its path is recorded and no download takes
                    // place.
                    gameInfo.etCorePath = etCorePath;
                    stageCallback.onLoadFinished(LoadStage.LoadCore);
                } else {
                    // The value passed to loadPackage is taken from the asset for the abiKey that
                    // the install check reported.
                    String urlKey = GameRuntime.selectAbiValue(asset, abiKey);
                    // The returned id is stored so cancel can stop this download.
                    taskId = installer.loadPackage(
                            gameInfo.engine,
                            InstallTarget.LoadMGPackageCore,
                            abiKey,
                            urlKey,
                            asset.url,
                            asset.version,
                            null,
                            coreDownloadListener
                    );
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (cancelled || thisLoad != loadCount) {
                    return;
                }
                stageCallback.onLoadFailed(LoadStage.LoadCore, -1, throwable.toString());
            }
        });

    }

    @Override
    public void cancel() {
        cancelled = true;
        if (gameInfo != null) {
            // With no gameInfo, load never ran and there is no engine to address; otherwise the
            // last stored taskId is cancelled.
            installer.cancelDownload(gameInfo.engine, this.taskId);
        }
    }

    /**
     * Download events for the core; onStart creates the report event, so onSuccess and onFailure
     * send a report only if onStart ran and was not cancelled.
     */
    public CoreManager.DownloadListener coreDownloadListener = new CoreManager.DownloadListener(){
        private ReportEvent reportEvent;

        @Override
        public void onStart() {
            AppLogger.logDebug(TAG, "CoreDownloadListener.onDownloadStart");
            if (cancelled) {
                return;
            }
            stageCallback.onStatusMessage(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_start));
            reportEvent = new ReportEvent("downloadGameRuntime");
            reportEvent.addParam("engine", 1);
        }

        @Override
        public void onProgress(long done, long total) {
            AppLogger.logVerbose(TAG, "CoreDownloadListener.onDownloadProgress " + done + "/" + total);
            if (cancelled) {
                return;
            }
            stageCallback.onStageProgress(LoadStage.LoadCore, done, total);
        }

        @Override
        public void onSuccess(String p, long done, long total) {
            AppLogger.logVerbose(TAG, "CoreDownloadListener.onSuccess");
            if (cancelled) {
                return;
            }
            stageCallback.onStatusMessage(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_finish));
            // The downloaded path is stored for now; coreInstallListener replaces it with the
            // installed path when installation succeeds.
            gameInfo.etCorePath = p;
            // Installation starts before the report is sent; finishing the stage is left to
            // coreInstallListener, not to this download callback.
            installer.installCore(gameInfo.engine, p, coreInstallListener);
            if (reportEvent != null) {
                // package_type 1 marks a core download; PackageLoader reports game packages as 2.
                reportEvent.addParam("package_type", 1);
                reportEvent.code = 0;
                reportEvent.message = "success";
                reportEvent.value = String.valueOf(gameId);
                ReportSender.send(reportEvent);
            }
        }

        @Override
        public void onFailure(int errorCode, Throwable error) {
            AppLogger.logErrorWithThrowable(TAG, "CoreDownloadListener.onFailure:", error);
            if (cancelled) {
                return;
            }
            stageCallback.onStatusMessage(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_fail));
            // The throwable's text is used both as the failure detail for the view and as the
            // report message.
            String data = error.toString();
            stageCallback.onLoadFailed(LoadStage.LoadCore, errorCode, data);
            if (reportEvent != null) {
                reportEvent.addParam("package_type", 1);
                reportEvent.code = errorCode;
                if (data != null) {
                    reportEvent.message = data;
                }
                reportEvent.value = String.valueOf(gameId);
                ReportSender.send(reportEvent);
            }
        }
    };

    /**
     * The install step handed to installCore; onSuccess gets the installed path.
     */
    public interface CoreInstallStep extends CoreManager.LoaderSession {
        void onSuccess(String path);
    }

    /**
     * Last step of the core chain: once installation succeeds, the stage finishes with the
     * installed path, unless the loader was cancelled.
     */
    public final CoreInstallStep coreInstallListener = new CoreInstallStep() {
        @Override
        public void onSuccess(String path) {
            AppLogger.logDebug(TAG, "core install success");
            if (cancelled) {
                return;
            }
            gameInfo.etCorePath = path;
            stageCallback.onLoadFinished(LoadStage.LoadCore);
        }
    };
}
