// Stand-in for the mini-game engine's game instance interface (outside code, not bundled).
// It declares the calls a game host implements and the app makes on a running game.
package tech.sud.mgp.core;

import android.view.View;

import java.nio.ByteBuffer;

public interface ISudFSTAPP {
    View getGameView();

    void startMG();

    void playMG();

    void pauseMG();

    void stopMG();

    void reloadMG();

    boolean destroyMG();

    String getGameState(String gameId);

    String getPlayerState(String gameId, String userId);

    void updateCode(String gameId, ISudListenerNotifyStateChange listener);

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);

    void pushAudio(ByteBuffer buffer, int length);
}
