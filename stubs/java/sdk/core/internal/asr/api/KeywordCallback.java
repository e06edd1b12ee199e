// Stand-in for the engine's keyword-hit callback interface (outside code, not bundled).
// Callers reach the callback through its implementation, so it declares nothing.
package sdk.core.internal.asr.api;

public interface KeywordCallback {
}
