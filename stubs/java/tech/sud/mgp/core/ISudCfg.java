// Stand-in for the mini-game engine's config interface (tech.sud.mgp.core.ISudCfg).
// It only declares the getters that the loading view and package loaders read.
package tech.sud.mgp.core;

public interface ISudCfg {
    String getEmbeddedMGPkgPath(long mgId);

    boolean getShowLoadingGameBg();

    boolean getShowCustomLoading();
}
