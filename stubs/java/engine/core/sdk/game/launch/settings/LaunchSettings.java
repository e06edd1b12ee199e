// Stand-in for the engine's launch settings: only the debug flag GameLauncher reads.
package engine.core.sdk.game.launch.settings;

public class LaunchSettings {
    public static boolean debug;
}
