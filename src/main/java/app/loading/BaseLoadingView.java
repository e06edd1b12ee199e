/*
 * Default GameLauncher.LoaderListener whose callbacks all do nothing except onFinish, which logs,
 * and whose getView returns null, so a subclass overrides only the hooks it needs. The public
 * callback, listener, extras and text fields hold state that a subclass fills and reads.
 */
package app.loading;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.sdk.core.logging.AppLogger;

import tech.sud.mgp.core.GameInfo;

public class BaseLoadingView implements GameLauncher.LoaderListener {
    public static final String LOG_TAG = "LorraDor this";

    /**
     * LoadingView casts this to LoadingCoordinator.RetryCallback, so it must hold that type before
     * an error or a reload click happens.
     */
    public RetryHandle callback;
    public ProgressSink listener;
    public Bundle extras = new Bundle();

    // last stage message, used in the download progress text
    public String text = "";

    public interface ProgressSink {
    }

    public interface RetryHandle {
    }

    public BaseLoadingView(Context context) {
    }

    public View getView() {
        return null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(LoadStage stage, int code, Throwable throwable) {
    }

    @Override
    public void onStageChanged(LoadStage stage) {
    }

    @Override
    public void onProgress(LoadStage stage, long loaded, long total) {
    }

    @Override
    public void onFinish() {
        AppLogger.logDebug(LOG_TAG, "loading complete");
    }

    @Override
    public void showLoading(final String bigPictureUrl, final String smallPictureUrl) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onGameInfo(GameInfo gameInfo) {
    }

    public void setReportName(String name) {
    }
    public void setReportCode(int code) {
    }

    public void flushReport() {
    }

    public void onLoadPercent(String data) { }
}
