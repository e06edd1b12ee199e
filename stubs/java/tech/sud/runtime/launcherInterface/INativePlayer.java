// Stand-in for the native game player's interface, which the engine loads from a dex jar.
// It declares only what GameLauncher calls on the player.
package tech.sud.runtime.launcherInterface;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public interface INativePlayer {

    /** A handler the game's script can call by name. */
    interface INativeInterface {
    }

    void initAndSetCurrent(Activity activity, HashMap<String, String> options);

    String[] getRuntimeVersions();

    void setRuntimeInterface(String name, INativeInterface nativeInterface);

    View getFrameLayout();

    void initJsConsole(FrameLayout parent);
}
