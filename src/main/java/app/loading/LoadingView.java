/*
 * Android loading screen for a game that inflates a layout with a progress strip, tip texts, a
 * background image and a reload button, and turns loader callbacks into a progress value from 0 to
 * 100. onGameInfo starts at 10 and opens a report, onStageChanged jumps to fixed stage values, and
 * onProgress and onLoadPercent interpolate within a stage through advanceProgress. Each update
 * goes to the bar, to the ProgressReporter held in listener, and to updateLoadingProgress, which
 * slides the strip and writes the tip. Step timings pile up in steps until flushReport sends them
 * with the report, which onStart triggers.
 */
package app.loading;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import lib.media.image.Dispatcher;
import lib.media.image.HttpDownloader;
import lib.media.image.ImageLoader;
import lib.media.image.ImageRequest;
import lib.media.image.LoaderExecutor;
import lib.media.image.MemoryCache;
import lib.media.image.RequestStats;
import lib.media.image.Utils;

import app.config.AppConfig;
import app.sdk.core.logging.AppLogger;
import minigame.sdk.core.settings.ConfigHolder;
import app.report.ReportEvent;
import app.report.ReportSender;
import app.client.sdk.runtime.game.controller.LoadingCoordinator;
import app.client.sdk.runtime.game.debug.DebugConfig;
import minigame.sdk.core.config.PackageConfig;

import lib.ui.common.display.DensityUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;

public class LoadingView extends BaseLoadingView implements GameLauncher.LoaderListener {
    public static final String LOG_TAG = "LorraDor new";

    public final Context context;
    public final View rootView;
    public final TextView reloadButton;
    public final ProgressBar progressBar;
    public final ImageView bigPicture;
    public final View progressLayout;
    public final View loadingPanel;
    public final View progressContainer;
    public final TextView tipText;
    public final TextView tipResultText;
    /**
     * Progress reached by the last completed stage; advanceProgress adds a per-stage offset to it
     * without storing the sum, except when a download completes.
     */
    public int progress = 0;
    /**
     * Time of the previous recorded step; recordStep measures cost_time from it and then moves it
     * forward, and onGameInfo sets the starting point.
     */
    public long lastStepTime;
    /**
     * Step records collected by recordStep and handed to the report by flushReport, which then
     * starts a fresh array.
     */
    public JSONArray steps = new JSONArray();
    /**
     * Created by onGameInfo and cleared by flushReport; while it is null, setReportName,
     * setReportCode and the error details in onError have no effect.
     */
    public ReportEvent report;

    public LoadingView(Context context) {
        super(context);
        this.context = context;
        // Inflated without a parent, so the host adds the view returned by getView into its own
        // container.
        rootView = LayoutInflater.from(context).inflate(R.layout.fsm_mgp_game_loading_layout, null);
        reloadButton = rootView.findViewById(R.id.reload_btn);
        bigPicture = rootView.findViewById(R.id.big_loading_pic);
        progressBar = rootView.findViewById(R.id.loading_progress);
        progressLayout = rootView.findViewById(R.id.fsm_mgp_game_loading_progress);
        tipText = rootView.findViewById(R.id.loading_tip);
        tipResultText = rootView.findViewById(R.id.loading_tip_result);
        loadingPanel = rootView.findViewById(R.id.loading_panel);
        progressContainer = rootView.findViewById(R.id.container_progress);
        reloadButton.setText(getReloadText());
        reloadButton.setOnClickListener(this::onReloadClick);
        // Config sets visibility once, at construction: without the game background the image is
        // hidden, and custom loading hides the whole progress area and both tip texts.
        if(!ConfigHolder.getConfig().getShowLoadingGameBg()) {
            bigPicture.setVisibility(View.INVISIBLE);
        }
        if(ConfigHolder.getConfig().getShowCustomLoading()) {
            progressContainer.setVisibility(View.INVISIBLE);
            tipText.setVisibility(View.INVISIBLE);
            tipResultText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onStart() {
        flushReport();
    }

    @Override
    public void onError(LoadStage stage, int code, Throwable throwable) {
        // Only debug builds show the failing stage and the exception text in the tip.
        if (DebugConfig.DEBUG) {
            tipText.setText(stage + " " + throwable.toString());
        }
        ((LoadingCoordinator.ProgressReporter) listener).report(2, code, progress);
        updateLoadingProgress(code, true, this.progress);
        if (!ConfigHolder.config.getShowCustomLoading()) {
            reloadButton.setVisibility(View.VISIBLE);
        }
        // Marks the coordinator behind the retry callback as failed; callback must be a
        // LoadingCoordinator.RetryCallback here.
        LoadingCoordinator.setLoadFailed(((LoadingCoordinator.RetryCallback) callback).coordinator, true);
        // Errors before onGameInfo have no report to annotate, so their code and message appear
        // only in the tip.
        if(report != null) {
            report.code = code;
            String message = throwable.toString();
            if(message != null) {
                report.message = message;
            }
        }
    }

    @Override
    public void onGameInfo(GameInfo gameInfo) {
        // Each new game info starts a fresh report tagged with the game's mgId and restarts the
        // step clock, so the first step's cost_time counts from here.
        this.report = new ReportEvent("loadGameFinished");
        report.gameId = String.valueOf(gameInfo.mgId);
        lastStepTime = System.currentTimeMillis();
        // 10 is the starting value once game info is known; the fixed stage values set later are
        // all higher.
        progress = 10;
        progressBar.setProgress(progress);
        loadingPanel.setVisibility(View.VISIBLE);
        if (DebugConfig.DEBUG && !ConfigHolder.config.getShowCustomLoading()) {
            tipText.setVisibility(View.VISIBLE);
        } else {
            tipText.setVisibility(View.INVISIBLE);
        }
        ((LoadingCoordinator.ProgressReporter) listener).report(1, 0, progress);
        updateLoadingProgress(0, true, progress);
        // Hides a reload button left over from an earlier failure.
        reloadButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStageChanged(LoadStage stage) {
        // Each stage maps to a fixed value and is recorded as a step: GetMGInfo 20, LoadCore 40,
        // LoadPackage 80, LoadGame 100. Any other stage keeps the current value and records no
        // step, but the bar and tip are still redrawn.
        if (stage == LoadStage.GetMGInfo) {
            progress = 20;
            recordStep("getMgInfo", progress, null);
        } else if (stage == LoadStage.LoadCore) {
            progress = 40;
            recordStep("downloadCore", progress, null);
        } else if (stage == LoadStage.LoadPackage) {
            progress = 80;
            recordStep("downloadGamePackage", progress, null);
        } else if (stage == LoadStage.LoadGame) {
            progress = 100;
            recordStep("loadGamePercent", progress, null);
        }

        // The animated setProgress overload exists only from API 24, so older devices jump
        // straight to the value.
        if (Build.VERSION.SDK_INT >= 24) {
            progressBar.setProgress(progress, true);
        } else {
            progressBar.setProgress(progress);
        }
        ((LoadingCoordinator.ProgressReporter) listener).report(2, 0, progress);
        updateLoadingProgress(0, true, progress);
    }

    @Override
    public void onProgress(LoadStage stage, long loaded, long total) {
        int span;
        int endProgress;
        // Only the two download stages carry byte counts: LoadCore covers 20 points ending at 40,
        // LoadPackage 40 points ending at 80; any other stage returns without touching the tip.
        if (LoadStage.LoadCore == stage) {
            span = 20;
            endProgress = 40;
        } else if (LoadStage.LoadPackage == stage) {
            span = 40;
            endProgress = 80;
        } else {
            return;
        }
        showDownloadProgress(loaded, total);
        advanceProgress(loaded, total, span, endProgress);
    }

    @Override
    public void onLoadPercent(String data) {
        JSONObject result;
        int current;
        try {
            // data must be a JSON object with an integer percent field; anything else is printed
            // and dropped with no change to the view.
            result = new JSONObject(data);
            current = result.getInt("percent");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        tipText.setText(String.format(Locale.US, "%s/%s", current, 100));

        // Game loading is drawn over the last 15 points, from 85 to 100: percent 40 gives 85 +
        // 15*40/100 = 91, and percent 100 leaves progress at 100.
        progress = 85;
        // A percent of 0 is recorded as the runtime step and later ones as percent steps, with the
        // parsed JSON as extra and the value returned by advanceProgress as percent.
        recordStep(current == 0 ? "loadGameRuntime" : "loadGamePercent",
                advanceProgress(current, 100, 15, 100), result);
    }

    @Override
    public void onFinish() {
        AppLogger.logDebug(LOG_TAG, "loading complete");
    }

    public final String getReloadText() {
        // A localized reloadTips entry in the package settings overrides the built-in resource
        // string for AppConfig.language.
        String text = context.getText(R.string.fsm_mgp_loading_reload_game).toString();
        PackageConfig.Settings settings = AppConfig.getSettings();
        if (settings != null && settings.reloadTips != null) {
            return settings.reloadTips.getText(AppConfig.language);
        }
        return text;
    }

    public final String getLoadingTip() {
        // Same override rule as getReloadText, using loadingTips.
        String text = context.getText(R.string.fsm_mgp_loading_tip_loading).toString();
        PackageConfig.Settings settings = AppConfig.getSettings();
        if (settings != null && settings.loadingTips != null) {
            return settings.loadingTips.getText(AppConfig.language);
        }
        return text;
    }

    @Override
    public void setReportName(String name) {
        if(report != null) {
            report.name = name;
        }
    }

    @Override
    public void showLoading(String bigPictureUrl, String smallPictureUrl) {
        // The background loads only when the game background is enabled and custom loading is off,
        // matching the visibility set in the constructor.
        if (ConfigHolder.config.getShowLoadingGameBg() && !ConfigHolder.config.getShowCustomLoading()) {
            Context context = this.context;
            // lazily builds the shared image loader on first use
            if (ImageLoader.instance == null) {
                synchronized (ImageLoader.class) {
                    if (ImageLoader.instance == null) {
                        if (context == null) {
                            throw new IllegalStateException("context == null");
                        }
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext == null) {
                            throw new IllegalArgumentException("Context must not be null.");
                        }
                        Context appContext = applicationContext.getApplicationContext();
                        HttpDownloader downloader = new HttpDownloader(Utils.createCacheDir(appContext));
                        MemoryCache cache = new MemoryCache(Utils.calculateCacheSize(appContext));
                        LoaderExecutor executor = new LoaderExecutor();
                        ImageLoader.Transformer transformer = ImageLoader.Transformer.DEFAULT;
                        RequestStats stats = new RequestStats(cache);
                        Dispatcher dispatcher = new Dispatcher(appContext, executor, ImageLoader.MAIN_HANDLER,
                                downloader, cache, stats);
                        ImageLoader.instance = new ImageLoader(appContext, dispatcher, cache, null, transformer, null,
                                stats, null, false, false);
                    }
                }
            }
            ImageLoader imageLoader = ImageLoader.instance;
            ImageRequest request;
            // A null URL still builds a request with no URI, while a blank one throws
            // IllegalArgumentException before anything loads.
            if (bigPictureUrl == null) {
                request = new ImageRequest(imageLoader, null, 0);
            } else {
                if (bigPictureUrl.trim().length() == 0) {
                    throw new IllegalArgumentException("Path must not be empty.");
                }
                Uri uri = Uri.parse(bigPictureUrl);
                request = new ImageRequest(imageLoader, uri, 0);
            }
            request.into(bigPicture, null);
        }
    }

    @Override
    public void showMessage(String message) {
        // The message always becomes the prefix of the download text, but it reaches the tip
        // directly only in debug builds.
        if(DebugConfig.DEBUG) {
            tipText.setText(message);
        }
        this.text = message;
    }

    @Override
    public void setReportCode(int code) {
        if(report != null) {
            report.code = code;
        }
    }

    /**
     * Redraws the strip and the result tip for a progress value; errorCode 0 means normal progress
     * and anything else an error tip, and changeTipTextColor selects whether the loading or
     * failure color is applied, which advanceProgress skips.
     */
    public final void updateLoadingProgress(int errorCode, boolean changeTipTextColor, int progress) {
        AppLogger.logDebug(LOG_TAG, "updateLoadingProgressInfo:" + progress);
        if (errorCode == 0) {
            // shifts the progress strip left so that only the loaded share stays visible
            int px = DensityUtils.dp2px(context, -(234 - progress * 234 / 100));
            String loadingTipStr;
            // Right-to-left languages get the Arabic percent sign before the number instead of a
            // trailing %.
            if(AppConfig.isRtlLanguage()) {
                loadingTipStr = getLoadingTip() + " (\u066A" + progress + ")";
            } else {
                loadingTipStr = getLoadingTip() + " (" + progress + "%)";
            }
            int marginStart = px <= 0 ? px : 0;
            tipResultText.setText(loadingTipStr);
            if (changeTipTextColor) {
                tipResultText.setTextColor(context.getResources().getColor(R.color.fsm_mgp_loading_tip_loading));
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 234),
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMarginStart(marginStart);
            progressLayout.setLayoutParams(params);

        } else {
            String loadErrorText;
            String errorCodeStr;
            int px = DensityUtils.dp2px(context, -(234 - progress * 234 / 100));
            int marginStart = px <= 0 ? px : 0;
            if(AppConfig.isRtlLanguage()) {
                errorCodeStr = " (\u066A" + progress + ") " + errorCode;
            } else {
                errorCodeStr = " (" + progress + "%) " + errorCode;
            }

            // -10100, the code MgInfoLoader reports for an unsupported engine, shows an upgrade
            // message: settings upgradeTips first, then the resource string for zh-CN, otherwise
            // the English literal.
            if (-10100 == errorCode) {
                loadErrorText = "Load fail, Please upgrade";
                PackageConfig.Settings settings = AppConfig.getSettings();
                if (settings != null && settings.upgradeTips != null) {
                    loadErrorText = settings.upgradeTips.getText(AppConfig.language);
                } else if(AppConfig.language != null && AppConfig.language.equals("zh-CN")) {
                    loadErrorText = context.getText(R.string.fsm_mgp_loading_tip_fail_upgrade).toString();
                }
                tipResultText.setText(loadErrorText + errorCodeStr);
            } else {
                // Other codes use the failure resource string unless settings provide failTips;
                // both branches append the progress and the code, so progress 40 with code -1 ends
                // in " (40%) -1".
                loadErrorText = context.getText(R.string.fsm_mgp_loading_tip_fail).toString();
                PackageConfig.Settings settings = AppConfig.getSettings();
                if (settings != null && settings.failTips != null) {
                    loadErrorText = settings.failTips.getText(AppConfig.language);
                }
                tipResultText.setText(loadErrorText + errorCodeStr);
            }
            if (changeTipTextColor) {
                tipResultText.setTextColor(context.getResources().getColor(R.color.fsm_mgp_loading_tip_fail));
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 234),
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMarginStart(marginStart);
            progressLayout.setLayoutParams(params);
        }
    }

    /**
     * Retry resets the coordinator and reloads it with its stored loadParams; callback must be a
     * LoadingCoordinator.RetryCallback.
     */
    private void onReloadClick(View view) {
        LoadingCoordinator.RetryCallback retryCallback = (LoadingCoordinator.RetryCallback) callback;
        AppLogger.logDebug(LoadingCoordinator.LOG_TAG, "onLoadingRetry");
        retryCallback.coordinator.resetLoading();
        LoadingCoordinator coordinator = retryCallback.coordinator;
        coordinator.load(coordinator.loadParams);
        // Stays hidden until the next onError shows it again.
        reloadButton.setVisibility(View.INVISIBLE);
    }


    public final void showDownloadProgress(long loaded, long total) {
        // Bytes are shown as KB with two decimals, so 1536 bytes becomes 1.50KB.
        float loadedKb = 1.0f * loaded / 1024;
        float totalKb = 1.0f * total / 1024;
        String progress = String.format(Locale.US, "%.2fKB/%.2fKB", loadedKb, totalKb);

        // The resource format combines the last stage message from showMessage with the byte text.
        String downloadText = String.format(context.getString(R.string.fsm_mgp_game_loading_view_download_update_progress), this.text, progress);
        tipText.setText(downloadText);
    }

    // span is the share of the bar this stage covers, endProgress the value it ends at
    public final int advanceProgress(long loaded, long total, int span, int endProgress) {
        // The offset is the stage span scaled by the loaded fraction, rounded down: progress 20
        // with 512 of 1024 loaded and span 20 gives 10, so the bar and tip show 30.
        int offset = Long.valueOf(span * loaded / total).intValue();
        if (Build.VERSION.SDK_INT >= 24) {
            progressBar.setProgress(progress + offset, true);
        } else {
            progressBar.setProgress(progress + offset);
        }
        ((LoadingCoordinator.ProgressReporter) listener).report(2, 0, progress + offset);
        updateLoadingProgress(0, false, progress + offset);
        if(loaded == total) {
            progress = endProgress;
            return endProgress;
        }
        return progress + offset;
    }

    /**
     * Appends one timing record whose cost_time is the time since the previous step or since
     * onGameInfo; a null extra, as stage changes pass, leaves the extra key out of the record.
     */
    public final void recordStep(String step, int percent, JSONObject extra) {
        try {
            long now = System.currentTimeMillis();
            JSONObject object = new JSONObject();
            object.put("step", step);
            object.put("percent", percent);
            object.put("extra", extra);
            object.put("cost_time", now - lastStepTime);
            steps.put(object);
            lastStepTime = now;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void flushReport() {
        // Sending clears report and starts a new step array, so a second call before the next
        // onGameInfo sends nothing.
        if(report != null) {
            report.addSteps("loadGame", steps);
            ReportSender.send(this.report);
            this.report = null;
            this.steps = new JSONArray();
        }
    }
}
