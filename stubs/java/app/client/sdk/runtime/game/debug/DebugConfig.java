// Stand-in for the game SDK's debug switch, read by the loaders and the loading view.
package app.client.sdk.runtime.game.debug;

public class DebugConfig {
    public static boolean DEBUG = false;
}
