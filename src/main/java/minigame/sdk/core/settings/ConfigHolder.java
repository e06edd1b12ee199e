/*
 * Static holder for the process-wide ISudCfg, preset to a ConfigImpl.
 */
package minigame.sdk.core.settings;

import tech.sud.mgp.core.ISudCfg;

public class ConfigHolder {
    public static ISudCfg config = new ConfigImpl();

    public static ISudCfg getConfig() {
        return config;
    }
}
