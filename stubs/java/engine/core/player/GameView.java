// Stand-in for the engine's GLES game view: plain fields and layouts that GameLauncher sets
// up. No GL surface is made; the player's frame is added to rootLayout.
package engine.core.player;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import engine.core.player.page.PageHolder;
import tech.sud.runtime.launcherInterface.INativePlayer;

public class GameView {

    /** Listener the game host gives the view. */
    public interface GameListener {
    }

    public final Activity activity;
    public final FrameLayout rootLayout;
    public final NativeRuntime runtime;
    public final View inputLayer;
    public FrameLayout overlayLayout;
    public PageHolder pageHolder;
    public GameListener gameListener;

    public String loadPath;
    public String packHost;
    public String packExt;
    public String pluginPath;
    public String localStorageDb;
    public String systemLanguage;
    public int runtimeMode;
    /** Requested screen orientation; -1 (unspecified) leaves the activity as it is. */
    public int orientation = -1;
    public boolean manageSystemUi;
    public boolean handleActivityLifecycle;
    public boolean logcatEnabled;
    public boolean showFps;
    public boolean jsConsoleEnabled;
    public boolean started;

    public GameView(Activity activity) {
        this.activity = activity;
        this.rootLayout = new FrameLayout(activity);
        this.runtime = new NativeRuntime(activity);
        this.inputLayer = new View(activity);
    }

    /** Queued on the runtime until its player is ready. */
    public void addRuntimeInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        runtime.pendingInterfaces.put(name, nativeInterface);
    }
}
