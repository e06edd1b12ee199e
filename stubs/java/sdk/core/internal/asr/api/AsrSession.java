// Stand-in for the engine's speech-session interface (outside code, not bundled).
// Callers reach the session through its implementation, so it declares nothing.
package sdk.core.internal.asr.api;

public interface AsrSession {
}
