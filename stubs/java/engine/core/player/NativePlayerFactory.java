// Stand-in for the engine's player factory: only the cached player class that GameLauncher
// loads from the dex jar (null until loaded, or set beforehand to skip the dex).
package engine.core.player;

public class NativePlayerFactory {
    public static Class<?> playerClass;
}
