// Stand-in for the engine's launch config holder: keeps the game's dynamic config and the
// authorization JSON that GameLauncher writes.
package engine.core.sdk.game.launch.config;

public class DynamicConfigHolder {
    public static final String TAG = "DynamicConfigHolder";

    public String dynamicConfigJson;
    public String authorizationJson;
}
