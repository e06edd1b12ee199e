/*
 * Implements the ISudFSTAPP game interface without any game behaviour. The constructor ignores its
 * arguments and getGameView logs a debug line and returns null. destroyMG reports false, both
 * state queries return null, and every other call returns without effect.
 */
package app.lorrador.game;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import sdk.core.internal.game.host.callback.GameCallback;
import app.sdk.core.logging.AppLogger;

import java.nio.ByteBuffer;

import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;

/**
 * Unity runtime stub: returns no view and no-ops all lifecycle calls.
 */
public class UnityGameHost implements ISudFSTAPP {

    public static final String TAG = "LorraDor do";

    /**
     * None of the arguments are stored.
     */
    public UnityGameHost(Activity activity, String gameId, FrameLayout containerLayout, GameCallback gameCallback) {
    }

    @Override
    public View getGameView() {
        AppLogger.logDebug(TAG, "Unity runtime");
        return null;
    }

    @Override
    public void playMG() {
    }

    @Override
    public void stopMG() {
    }

    @Override
    public void pauseMG() {
    }

    /**
     * Always reports false.
     */
    @Override
    public boolean destroyMG() {
        return false;
    }

    @Override
    public String getGameState(String gameId) {
        return null;
    }

    @Override
    public String getPlayerState(String gameId, String userId) {
        return null;
    }

    @Override
    public void reloadMG() {
    }

    @Override
    public void startMG() {
    }

    @Override
    public void updateCode(String gameId, ISudListenerNotifyStateChange listener) {
    }

    /**
     * Notifications are discarded, so hit payloads that KeywordHitReporter sends through a host of
     * this type go nowhere.
     */
    @Override
    public void notifyStateChange(String gameId, String data, ISudListenerNotifyStateChange listener) {
    }

    /**
     * The buffer and length are ignored.
     */
    @Override
    public void pushAudio(ByteBuffer buffer, int length) {
    }
}
