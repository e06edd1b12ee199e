// Stand-in for the mini-game engine's state-change listener (outside code, not bundled).
// Our code only passes it along (or null), so it declares nothing.
package tech.sud.mgp.core;

public interface ISudListenerNotifyStateChange {
}
