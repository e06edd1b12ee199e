// Stand-in for the mini-game SDK's game-info listener: receives the result of a
// game-info request (MgInfoLoader).
package tech.sud.mgp.core;

public interface ISudListenerGetMGInfo {
    void onSuccess(GameInfo gameInfo);

    void onFailure(int retCode, String retMsg);
}
