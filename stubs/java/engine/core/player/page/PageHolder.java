// Stand-in for the engine's page holder, which GameLauncher creates for a started game view.
// It only keeps the activity and view.
package engine.core.player.page;

import android.app.Activity;

import engine.core.player.GameView;

public class PageHolder {
    public final Activity activity;
    public final GameView gameView;

    public PageHolder(Activity activity, GameView gameView) {
        this.activity = activity;
        this.gameView = gameView;
    }
}
