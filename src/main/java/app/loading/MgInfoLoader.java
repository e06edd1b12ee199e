/*
 * Runs the GetMGInfo stage: load asks the SDK for game info in the chosen mode, accepts only
 * engine 1, then asks the download task whether that version is installed before reporting the
 * stage finished. Each load bumps loadCount and its callbacks compare against it, so results from
 * an earlier load or arriving after cancel are dropped. Wrong-thread and uninitialized-SDK
 * failures go through the same listener.
 */
package app.loading;

import android.content.Context;
import android.os.Looper;

import app.client.sdk.api.AuthTask;
import app.client.sdk.api.SdkManager;
import app.config.AppConfig;
import app.sdk.core.logging.AppLogger;
import app.client.sdk.runtime.game.debug.DebugConfig;
import minigame.sdk.core.module.game.runtime.GameRuntime;
import minigame.sdk.core.module.game.runtime.download.DownloadTask;

import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudListenerGetMGInfo;
import tech.sud.mgp.core.SudLoadMGMode;

/**
 * Fetches game info for an mgId, then checks whether that version is installed, and reports
 * through a GameLoadingView.
 */
public class MgInfoLoader implements StageLoader {
    public static final String LOG_TAG = "LorraDor try";

    public final Context context;
    public final DownloadTask packageManager;
    public final GameLoadingView callback;
    public boolean cancelled = false;
    /**
     * Counts load calls; the value captured as thisLoad identifies which load a callback belongs
     * to.
     */
    private int loadCount = 0;
    /**
     * Set by every successful fetch, even a stale one, before the staleness check.
     */
    public GameInfo gameInfo;

    public MgInfoLoader(Context context, GameRuntime runtime, GameLoadingView callback) {
        this.context = context;
        this.callback = callback;
        this.packageManager = runtime.getDownloadManager();
    }

    @Override
    public void load(GameInfo initGameInfo, int loadMgMode, String loadMGJsonParam) {
        // A new load clears an earlier cancel.
        cancelled = false;
        final int thisLoad = ++loadCount;
        callback.onStatusMessage(context.getString(R.string.fsm_mgp_game_loading_stage_get_mginfo));

        final long mgId = initGameInfo.mgId;
        final String jsonParam = loadMGJsonParam;
        final ISudListenerGetMGInfo listener = new ISudListenerGetMGInfo() {
            @Override
            public void onSuccess(GameInfo gameInfo) {
                AppLogger.logInfo(LOG_TAG, "getMGInfo success " + gameInfo.toString());
                MgInfoLoader.this.gameInfo = gameInfo;
                if(cancelled || thisLoad != loadCount) {
                    return;
                }
                // Only engine 1 is accepted; any other value fails the stage with -10100, the code
                // LoadingView shows as an upgrade message.
                if (1 != gameInfo.engine) {
                    String error = String.format("This sdk not support engine=%d unityFrameworkType=%d of game runtime.",
                            gameInfo.engine, MgInfoLoader.this.gameInfo.unityFrameworkType);
                    callback.onLoadFailed(LoadStage.GetMGInfo, -10100, error);
                    return;
                }

                // The install check answers through a callback; its result is written to the
                // stored gameInfo even for a stale load, but only the current load reports the
                // stage finished.
                packageManager.checkInstalled(gameInfo.engine, gameInfo.mgId, gameInfo.version, (isInstalled, gamePath) -> {
                    AppLogger.logInfo(LOG_TAG, "isGameInstalled isInstalled=" + isInstalled);
                    // In debug builds with AppConfig.mode 4 the game is marked not installed and
                    // gamePath is not copied.
                    if (DebugConfig.DEBUG && AppConfig.mode == 4) {
                        MgInfoLoader.this.gameInfo.isInstalled = false;
                    } else {
                        MgInfoLoader.this.gameInfo.gamePath = gamePath;
                        MgInfoLoader.this.gameInfo.isInstalled = isInstalled;
                    }
                    if(!cancelled && thisLoad == loadCount) {
                        callback.onLoadFinished(LoadStage.GetMGInfo);
                    }
                });
            }

            @Override
            public void onFailure(int retCode, String retMsg) {
                AppLogger.logError(LOG_TAG, "getMGInfo failure retCode=" + retCode + " retMsg=" + retMsg);
                // Failures that arrive after cancel() or a newer load() are dropped.
                if(!cancelled && thisLoad == loadCount) {
                    callback.onLoadFailed(LoadStage.GetMGInfo, retCode, retMsg);
                }
            }
        };

        // Both supported modes must run on the main thread; otherwise the failure is delivered at
        // once, and since thisLoad still matches it reaches callback immediately.
        if (SudLoadMGMode.kSudLoadMGModeNormal == loadMgMode) {
            if(!AppConfig.isMainThread()) {
                listener.onFailure(-1, "Please call on UI or Main thread");
            } else {
                ((SdkManager) AppConfig.provider).getMGInfo(mgId, listener);
            }

        } else if (SudLoadMGMode.kSudLoadMGModeAppCrossAuth == loadMgMode) {
            if(!AppConfig.isMainThread()) {
                listener.onFailure(-1, "Please call on UI or Main thread");
            } else {
                SdkManager sdk = (SdkManager) AppConfig.provider;
                if (!sdk.initialized) {
                    listener.onFailure(-1, "Please call initSDK first successfully");
                } else {
                    // Cross-auth hands AuthTask the calling thread's looper along with the SDK
                    // appId and the JSON parameter.
                    Looper looper = Looper.myLooper();
                    String appId = sdk.appId;
                    sdk.runTask(new AuthTask(sdk, mgId, appId, jsonParam, looper, listener));
                }
            }

        } else {
            // Any other mode is only logged, so callback hears neither success nor failure.
            AppLogger.logError(LOG_TAG, "getMGInfo not support loadMgMode=" + loadMgMode);
        }
    }

    @Override
    public void cancel() {
        // Only sets the flag; a request already in flight still runs and its result is ignored.
        cancelled = true;
    }
}
