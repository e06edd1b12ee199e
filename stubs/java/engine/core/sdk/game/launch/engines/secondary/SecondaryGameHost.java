// Stand-in for the engine's host of engine-5 games; GameLauncher only creates it.
package engine.core.sdk.game.launch.engines.secondary;

import android.content.Context;
import android.widget.FrameLayout;

import engine.core.sdk.game.launch.engines.GameHost;

public class SecondaryGameHost extends GameHost {
    public static final String TAG = "SecondaryGameHost";

    public SecondaryGameHost(Context context, String userId, FrameLayout container, Object configHolder) {
        super(context, userId, container, configHolder);
    }
}
