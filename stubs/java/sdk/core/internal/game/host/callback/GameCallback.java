// Stand-in for the engine's game host callback (outside code, not bundled).
// It is only passed to a host's constructor here, so it declares nothing.
package sdk.core.internal.game.host.callback;

public interface GameCallback {
}
