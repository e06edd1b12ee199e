// Stand-in for the native game player that GameLauncher loads by this name. No game is run:
// it gives an empty frame and reports one version twice, so the player counts as started.
package tech.sud.runtime.launcherInterface;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class NativePlayer implements INativePlayer {
    public static final String VERSION = "stand-in";

    public FrameLayout frameLayout;
    public HashMap<String, String> options;
    public final HashMap<String, INativeInterface> interfaces = new HashMap<>();

    @Override
    public void initAndSetCurrent(Activity activity, HashMap<String, String> options) {
        this.frameLayout = new FrameLayout(activity);
        this.options = options;
    }

    @Override
    public String[] getRuntimeVersions() {
        return new String[]{VERSION, VERSION};
    }

    @Override
    public void setRuntimeInterface(String name, INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    @Override
    public View getFrameLayout() {
        return frameLayout;
    }

    @Override
    public void initJsConsole(FrameLayout parent) {
    }
}
