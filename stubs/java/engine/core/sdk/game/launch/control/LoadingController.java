// Stand-in for the engine's loading controller: the state GameLauncher reads and writes when
// it creates and starts a game host. The start timeout only logs.
package engine.core.sdk.game.launch.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.loading.GameLauncher;
import engine.core.sdk.game.launch.config.DynamicConfigHolder;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudFSTAPP;

public class LoadingController {
    public static final String TAG = "LoadingController";

    /** The host GameLauncher is given: it reaches the controller through it. */
    public static class LoadingStageAdapter implements GameLauncher.LoaderHost {
        public final LoadingController controller;

        public LoadingStageAdapter(LoadingController controller) {
            this.controller = controller;
        }
    }

    public static class LaunchParams {
        public String authorizationSecret;
    }

    public final Context context;
    public final String userId;
    public final FrameLayout gameContainer;
    public final View overlayView;
    public final Object configHolder = new DynamicConfigHolder();
    public final LaunchParams launchParams = new LaunchParams();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable startTimeoutTask = () -> Log.w(TAG, "game start timeout");
    public GameInfo gameInfo;
    public ISudFSTAPP fstApp;
    public boolean destroyed;

    public LoadingController(Context context, String userId, FrameLayout gameContainer, View overlayView) {
        this.context = context;
        this.userId = userId;
        this.gameContainer = gameContainer;
        this.overlayView = overlayView;
    }
}
