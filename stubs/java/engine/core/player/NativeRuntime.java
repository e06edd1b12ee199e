// Stand-in for the engine's native runtime: holds the options, settings and player that
// GameLauncher fills in before the game starts. Nothing native is loaded.
package engine.core.player;

import android.app.Activity;

import java.util.HashMap;

import tech.sud.runtime.launcherInterface.INativePlayer;

public class NativeRuntime {

    public static class Settings {
        public String cachePath;
        public boolean showFps;
        public long fpsLogInterval;
        public boolean disableNativeRender;
        public String preloadPath;
        public boolean immersiveMode;
        public boolean useCutout;
    }

    public final Activity activity;
    public final Settings settings = new Settings();
    public final HashMap<String, String> options = new HashMap<>();
    public HashMap<String, String> extraOptions;
    /** Folder of sud-dex.jar; null means the app's files dir. */
    public String dexPath;
    public INativePlayer player;
    /** Interfaces added before the player exists; handed to it once it is ready. */
    public final HashMap<String, INativePlayer.INativeInterface> pendingInterfaces = new HashMap<>();
    public boolean initialized;

    public NativeRuntime(Activity activity) {
        this.activity = activity;
    }

    public void setOption(String key, String value) {
        options.put(key, value);
    }
}
