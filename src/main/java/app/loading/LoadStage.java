package app.loading;

/**
 * The stages of a game load, in the order GameLauncher runs them.
 */
public enum LoadStage {
    GetMGInfo,
    LoadCore,
    LoadPackage,
    LoadGame
}
