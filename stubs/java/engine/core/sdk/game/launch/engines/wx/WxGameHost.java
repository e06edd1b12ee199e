// Stand-in for the engine's host of engine-1 games. GameLauncher builds its GameView and
// starts the player; the view it returns is that GameView's root.
package engine.core.sdk.game.launch.engines.wx;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import engine.core.player.GameView;
import engine.core.sdk.game.launch.engines.GameHost;
import tech.sud.runtime.launcherInterface.INativePlayer;

public class WxGameHost extends GameHost {
    public static final String TAG = "WxGameHost";

    /** Receives the game's custom commands. */
    public interface CommandListener {
    }

    public static class CustomCommandHandler implements INativePlayer.INativeInterface {
        public final CommandListener listener;

        public CustomCommandHandler(CommandListener listener) {
            this.listener = listener;
        }
    }

    public final Activity activity;
    public CommandListener commandListener;
    public GameView.GameListener gameListener;
    public GameView gameView;
    public boolean started;

    public WxGameHost(Context context, String userId, FrameLayout container, Object configHolder) {
        super(context, userId, container, configHolder);
        this.activity = (Activity) context;
    }

    @Override
    public View getGameView() {
        return gameView == null ? null : gameView.rootLayout;
    }
}
