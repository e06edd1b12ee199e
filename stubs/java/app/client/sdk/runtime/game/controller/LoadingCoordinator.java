// Stand-in for the game SDK's loading coordinator, which LoadingView reports progress and
// failure to and asks to reload. It records that state, and a reload runs the load again.
package app.client.sdk.runtime.game.controller;

import app.loading.BaseLoadingView;

public class LoadingCoordinator {
    public static final String LOG_TAG = "LoadingCoordinator";

    /** Receives the view's progress: a state, an error code and the percent shown. */
    public interface ProgressReporter extends BaseLoadingView.ProgressSink {
        void report(int state, int code, int progress);
    }

    /** Links the view's reload button to its coordinator. */
    public static class RetryCallback implements BaseLoadingView.RetryHandle {
        public final LoadingCoordinator coordinator;

        public RetryCallback(LoadingCoordinator coordinator) {
            this.coordinator = coordinator;
        }
    }

    /** The load that a reload runs again. */
    public Runnable loadParams;
    public boolean loadFailed;
    public int loadCount;
    public int state;
    public int code;
    public int progress;

    /** Records the view's last report. */
    public final ProgressReporter reporter = (state, code, progress) -> {
        this.state = state;
        this.code = code;
        this.progress = progress;
    };

    public static void setLoadFailed(LoadingCoordinator coordinator, boolean failed) {
        coordinator.loadFailed = failed;
    }

    public void resetLoading() {
        loadFailed = false;
    }

    public void load(Runnable loadParams) {
        this.loadParams = loadParams;
        loadCount++;
        loadParams.run();
    }
}
