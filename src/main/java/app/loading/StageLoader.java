package app.loading;

import tech.sud.mgp.core.GameInfo;

/**
 * One stage of the load: GameLauncher runs its loaders in turn through load().
 */
public interface StageLoader {

    void load(GameInfo gameInfo, int mode, String jsonParam);

    void cancel();
}
