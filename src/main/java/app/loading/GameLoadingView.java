package app.loading;

/**
 * What the loaders report to: a finished stage, a status message, a failure, and download
 * progress of a stage.
 */
public interface GameLoadingView {

    void onLoadFinished(LoadStage stage);

    void onStatusMessage(String message);

    void onLoadFailed(LoadStage stage, int code, String message);

    void onStageProgress(LoadStage stage, long done, long total);
}
