// Stand-in base for the engine's game hosts (ISudFSTAPP). It keeps what the hosts are built
// with; the game calls are the no-ops of the project's UnityGameHost, as no game runs here.
package engine.core.sdk.game.launch.engines;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import app.lorrador.game.UnityGameHost;

public abstract class GameHost extends UnityGameHost {
    public final Context context;
    public final String userId;
    public final FrameLayout container;
    public final Object configHolder;

    public GameHost(Context context, String userId, FrameLayout container, Object configHolder) {
        super((Activity) context, userId, container, null);
        this.context = context;
        this.userId = userId;
        this.container = container;
        this.configHolder = configHolder;
    }
}
