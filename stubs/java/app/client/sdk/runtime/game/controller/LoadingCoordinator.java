// Stand-in for the game SDK's loading coordinator, which LoadingView reports progress and
// failure to and asks to reload. It only records that state here.
package app.client.sdk.runtime.game.controller;

import app.loading.BaseLoadingView;

public class LoadingCoordinator {
    public static final String LOG_TAG = "LoadingCoordinator";

    /** Receives the view's progress: a state, an error code and the percent shown. */
    public interface ProgressReporter extends BaseLoadingView.Listener {
        void report(int state, int code, int progress);
    }

    /** Links the view's reload button to its coordinator. */
    public static class RetryCallback implements BaseLoadingView.Callback2 {
        public final LoadingCoordinator coordinator;

        public RetryCallback(LoadingCoordinator coordinator) {
            this.coordinator = coordinator;
        }
    }

    public Object loadParams;
    public boolean loadFailed;
    public int loadCount;

    public static void setLoadFailed(LoadingCoordinator coordinator, boolean failed) {
        coordinator.loadFailed = failed;
    }

    public void resetLoading() {
        loadFailed = false;
    }

    public void load(Object loadParams) {
        this.loadParams = loadParams;
        loadCount++;
    }
}
