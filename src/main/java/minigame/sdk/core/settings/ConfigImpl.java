package minigame.sdk.core.settings;

import java.util.HashMap;
import java.util.Map;

import tech.sud.mgp.core.ISudCfg;

/**
 * Default config: no embedded game packages until some are put in, the game background shown and
 * the built-in loading view used.
 */
public class ConfigImpl implements ISudCfg {
    public final Map<Long, String> embeddedMGPkgPaths = new HashMap<>();
    public boolean showLoadingGameBg = true;
    public boolean showCustomLoading = false;

    @Override
    public String getEmbeddedMGPkgPath(long mgId) {
        return embeddedMGPkgPaths.get(mgId);
    }

    @Override
    public boolean getShowLoadingGameBg() {
        return showLoadingGameBg;
    }

    @Override
    public boolean getShowCustomLoading() {
        return showCustomLoading;
    }
}
