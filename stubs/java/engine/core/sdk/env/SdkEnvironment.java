// Stand-in for the engine's environment settings: the environment type (2 = test) and the
// language that GameLauncher reads.
package engine.core.sdk.env;

public class SdkEnvironment {
    public static int envType;
    public static String language;
}
