/*
 * Runs a mini-game launch as a chain of three stage loaders (game info, core, package) that all
 * report to one shared callback, loadCallback. Each time a stage finishes, the callback forwards
 * the event to the optional LoaderListener, advances loaderIndex, and then either starts the next
 * loader or, after the last one, starts the game. When the game-info stage finishes, its GameInfo
 * is stored and pushed into the LoadingController reached through the host, and a host object is
 * created for engine 1 or engine 5. The final start for engine 1 configures a GameView and
 * NativeRuntime, loads the native player class from a dex jar and attaches its views; a test label
 * may then be added, and a start timeout is armed.
 */
package app.loading;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dalvik.system.DexClassLoader;

import engine.core.player.GameView;
import engine.core.player.NativePlayerFactory;
import engine.core.player.NativeRuntime;
import engine.core.player.page.PageHolder;
import minigame.sdk.core.settings.ConfigHolder;
import engine.core.sdk.env.SdkEnvironment;
import engine.core.sdk.game.launch.config.DynamicConfigHolder;
import engine.core.sdk.game.launch.control.LoadingController;
import engine.core.sdk.game.launch.control.LoadingController.LoadingStageAdapter;
import engine.core.sdk.game.launch.engines.secondary.SecondaryGameHost;
import engine.core.sdk.game.launch.engines.wx.WxGameHost;
import minigame.sdk.core.module.game.runtime.GameRuntime;
import engine.core.sdk.game.launch.settings.LaunchSettings;
import app.sdk.core.logging.AppLogger;
import util.ui.metrics.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.runtime.launcherInterface.INativePlayer;

// 小游戏启动流程管理器
public class GameLauncher {

    /**
     * Receives launch events. Every call comes from loadCallback and only when listener is
     * non-null, so a launcher with no listener still runs the whole chain without reporting
     * anything.
     */
    public interface LoaderListener {

        void onStart();

        /**
         * Called for each finished stage before the launcher reacts to it, so a listener sees
         * GetMGInfo here before showLoading is called.
         */
        void onStageChanged(LoadStage stage);
        /**
         * The Throwable is built from the loader's failure message. The chain does not advance
         * after a failure, because onLoadFailed never touches loaderIndex.
         */
        void onError(LoadStage stage, int code, Throwable err);

        /**
         * Receives the loader's done and total counts unchanged; nothing here scales or clamps
         * them.
         */
        void onProgress(LoadStage stage, long loaded, long total);
        /**
         * Receives status text, including the localized launch message that is sent once all
         * stages have finished.
         */
        void showMessage(String message);
        /**
         * Called only after the game-info stage and only when a GameInfo was obtained, with its
         * two loading-picture fields.
         */
        void showLoading(String bigLoadingPic, String loadingPic);
        void onGameInfo(GameInfo gameInfo);
        /**
         * Called after the last stage finishes and before the game start is attempted, so it fires
         * even if the start is later skipped or fails.
         */
        void onFinish();
    }

    /**
     * Log tag for this launcher's own debug messages.
     */
    public static final String TAG = "LorraDor for";

    /**
     * Passed to every loader and used to look up the launch status string; if it is null, only
     * that message is skipped.
     */
    public final Context context;

    /**
     * Declared as the empty LoaderHost type, but the callback casts it to LoadingStageAdapter when
     * the game-info stage or the last stage finishes. Any other implementation fails with
     * ClassCastException at that point.
     */
    public final LoaderHost host;
    /**
     * Optional and mutable. Each callback reads it afresh, so it can be set or replaced while
     * loading runs.
     */
    public LoaderListener listener;
    
    /**
     * Null until the game-info stage finishes. Later loaders receive it through load(), and the
     * final start reads it.
     */
    public GameInfo gameInfo;
    /**
     * Passed unchanged to every loader started from the callback.
     */
    public final int containerId;
    public final String userId;

    /**
     * The constructor fixes the order: game info, then core, then package. The GetMGInfo branch
     * casts the loader at the current index to MgInfoLoader, so that stage must be reported while
     * the index still points at it.
     */
    public final List<StageLoader> loaders = new ArrayList<>();
    /**
     * Index of the running loader, raised once per finished stage. After three onLoadFinished
     * calls it equals 3 and the start branch runs. Failures leave it unchanged.
     */
    public int loaderIndex = 0;

    /**
     * Only builds the loader list and starts no loading. The callback starts loaders from index 1
     * on, so loaders.get(0) is not started anywhere in this class.
     */
    public GameLauncher(Context context, int containerId, String userId, LoaderHost host) {

        this.context = context; 
        this.containerId = containerId;
        this.userId = userId;
        this.host = host;

        // Field initializers run before the constructor body, so loadCallback is already assigned
        // here even though it is declared below. All three loaders share the GameRuntime
        // singleton.
        loaders.add(new MgInfoLoader(context, GameRuntime.getInstance(), loadCallback));
        loaders.add(new CoreLoader(context, GameRuntime.getInstance(), loadCallback));
        loaders.add(new PackageLoader(context, GameRuntime.getInstance(), loadCallback));
    }

    /**
     * A single callback shared by all loaders. It is the only place that advances loaderIndex and
     * moves the chain forward.
     */
    public final GameLoadingView loadCallback = new GameLoadingView() {

        // Handles one finished stage: forward it, apply the game-info side effects if the stage is
        // GetMGInfo, then advance the index and either start the next loader or start the game.
        // loaderIndex is a plain int with no locking around it.
        @Override
        public void onLoadFinished(LoadStage stage) {
            if (null != listener) listener.onStageChanged(stage);
            if (LoadStage.GetMGInfo == stage) {
                // The index has not been advanced yet here, so it still points at the loader that
                // just reported.
                MgInfoLoader mgInfoLoader = (MgInfoLoader) loaders.get(loaderIndex);
                // May be null if the loader produced no GameInfo. The rest of this branch is then
                // skipped, but the chain still advances below.
                gameInfo = mgInfoLoader.gameInfo;

                // 显示loading
                if (null != listener && gameInfo != null) listener.showLoading(gameInfo.bigLoadingPic, gameInfo.loadingPic);

                // 创建游戏运行时对象
                LoadingStageAdapter adapter = (LoadingStageAdapter) host;
                // Every controller update is guarded by gameInfo. A null result leaves fstApp
                // unset, and the final start then does nothing.
                if (gameInfo != null) {
                    LoadingController controller = adapter.controller;
                    controller.gameInfo = gameInfo;
                    String dynamicConfig = gameInfo.dynamicConfig;
                    // Assumes the controller's configHolder is a DynamicConfigHolder; the same
                    // object is cast again below to store the secret.
                    DynamicConfigHolder dynamicHolder = (DynamicConfigHolder) controller.configHolder;
                    AppLogger.logDebug(DynamicConfigHolder.TAG, "setDynamicConfigJson dynamicConfig = " + dynamicConfig);
                    // Stored as given, including null.
                    dynamicHolder.dynamicConfigJson = dynamicConfig;
                    String authorizationSecret = controller.launchParams.authorizationSecret;
                    DynamicConfigHolder secretHolder = (DynamicConfigHolder) controller.configHolder;
                    // A null or empty secret leaves authorizationJson as it already was on this
                    // holder.
                    if (authorizationSecret != null && authorizationSecret.length() > 0) {
                        try {
                            // Wraps the secret in a one-key object, so a secret s becomes
                            // {"authorization_secret":"s"}. A JSON failure only prints a stack
                            // trace and leaves the field unchanged.
                            JSONObject object = new JSONObject();
                            object.put("authorization_secret", authorizationSecret);
                            secretHolder.authorizationJson = object.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // 按引擎类型创建游戏实例
                    int engine = gameInfo.engine;
                    // Only engine 1 and engine 5 get a host. Any other value leaves fstApp as it
                    // was, and the final start returns early for those engines.
                    if (1 == engine) {
                        controller.fstApp = new WxGameHost(controller.context, controller.userId,
                                controller.gameContainer, controller.configHolder);
                    } else if (5 == engine) {
                        controller.fstApp = new SecondaryGameHost(controller.context, controller.userId,
                                controller.gameContainer, controller.configHolder);
                    }
                }
            }

            // Pre-increment moves the index past the finished stage first. With three loaders, the
            // first two completions start loaders 1 and 2, and the third makes the index 3, which
            // enters the start branch.
            if (++loaderIndex >= loaders.size()) {
                // 全部加载完成
                AppLogger.logDebug(TAG, "loading finish");
                // The status message is sent before onFinish, so the listener receives the launch
                // text first.
                if (null != context) {
                    onStatusMessage(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_launch_game));
                }

                // 回调外部启动成功
                if (null != listener) listener.onFinish();

                // 启动游戏
                LoadingStageAdapter adapter = (LoadingStageAdapter) host;
                // When no GameInfo was loaded, the start is skipped entirely, after onFinish has
                // already fired.
                if (gameInfo != null) {
                    LoadingController controller = adapter.controller;
                    // Default entry path for the runtime; for engine 1 it may be replaced below by
                    // an embedded package path.
                    String gamePath = gameInfo.gamePath;
                    AppLogger.logDebug(LoadingController.TAG, "_startGame");
                    // A destroyed controller, or one whose gameInfo was never set during the
                    // game-info step, blocks the start and the timeout.
                    if (!controller.destroyed && controller.gameInfo != null) {
                        ISudFSTAPP fstApp = controller.fstApp;
                        // fstApp is null when no host was created for this controller; in that
                        // case no label is added and no timeout is armed.
                        if (fstApp != null) {
                            int engine = gameInfo.engine;
                            if (1 == engine) {
                                WxGameHost wxHost = (WxGameHost) fstApp;
                                AppLogger.logDebug(WxGameHost.TAG, "_startGame");
                                // The GameView is built and configured only if this host has not
                                // started yet.
                                if (!wxHost.started) {
                                    // The custom command interface is registered on the new view
                                    // before the runtime is started and the player is created.
                                    wxHost.gameView = new GameView(wxHost.activity);
                                    wxHost.gameView.addRuntimeInterface("custom.CustomCommand",
                                            new WxGameHost.CustomCommandHandler(wxHost.commandListener));
                                    GameView gameView = wxHost.gameView;
                                    gameView.gameListener = wxHost.gameListener;
                                    // The root layout fills the host container; -1 means
                                    // MATCH_PARENT in both dimensions.
                                    wxHost.container.addView(gameView.rootLayout, new FrameLayout.LayoutParams(-1, -1));
                                    // The GL check reads the device configuration through the
                                    // runtime's activity. A null runtime counts as unsupported,
                                    // and the only result is the error log.
                                    NativeRuntime runtime = gameView.runtime;
                                    // 需要 OpenGL ES 2.0 (0x20000)
                                    if (!(runtime != null
                                            && ((ActivityManager) runtime.activity.getSystemService("activity"))
                                            .getDeviceConfigurationInfo().reqGlEsVersion >= 131072)) {
                                        AppLogger.logError(WxGameHost.TAG,
                                                "_startGame This device does not support OpenGL ES 2.0.");
                                    } else {
                                        // The trailing slash lets the core path serve as a
                                        // directory prefix for the runtime's load path.
                                        gameView.loadPath = gameInfo.etCorePath + "/";
                                        gameView.manageSystemUi = false;
                                        gameView.handleActivityLifecycle = false;
                                        gameView.logcatEnabled = true;
                                        // Debug builds turn on the FPS overlay and the JS console.
                                        // packHost is empty in both branches.
                                        if (LaunchSettings.debug) {
                                            gameView.showFps = true;
                                            gameView.packHost = "";
                                            gameView.jsConsoleEnabled = true;
                                        } else {
                                            gameView.showFps = false;
                                            gameView.packHost = "";
                                            gameView.jsConsoleEnabled = false;
                                        }
                                        gameView.localStorageDb = "local_storage.db";
                                        gameView.pluginPath = "plugin.zip";
                                        // Per-user, per-game data directory under the app's files
                                        // directory. For example, user u1 and mgId 42 give
                                        // sud/mgp/user/u1/42/data. Locale.US keeps the number in
                                        // ASCII digits.
                                        String relativeDataPath = String.format(Locale.US, "sud/mgp/user/%s/%d/data",
                                                wxHost.userId, Long.valueOf(gameInfo.mgId));
                                        String dataPath = new File(wxHost.activity.getFilesDir(), relativeDataPath)
                                                .getAbsolutePath();
                                        // An embedded package for this game id overrides the
                                        // downloaded gamePath; a null or empty result keeps the
                                        // download.
                                        String embeddedMGPkgPath = ConfigHolder.config.getEmbeddedMGPkgPath(gameInfo.mgId);
                                        if (embeddedMGPkgPath != null && !embeddedMGPkgPath.isEmpty()) {
                                            gamePath = embeddedMGPkgPath;
                                        }
                                        String hostUserId = wxHost.userId;
                                        String gameId = String.valueOf(gameInfo.mgId);
                                        // Becomes true only when the player is created, its
                                        // versions match and its views are attached. Every other
                                        // path ends at the error log below.
                                        boolean gameStarted = false;
                                        if (gameView.runtime != null) {
                                            // A second start on the same GameView is refused. The
                                            // started flag is set before any work, so a failure
                                            // further down still counts as a start.
                                            if (gameView.started) {
                                                Log.e("WXGame", "Game.start called more than once, skipped.");
                                            } else {
                                                gameView.started = true;
                                                boolean orientationRead = true;
                                                try {
                                                    // Only the listed orientation values are applied to
                                                    // the activity and mark defaultOrientation; other
                                                    // values leave the activity as it is. An exception
                                                    // here aborts the start.
                                                    int orientation = gameView.orientation;
                                                    if (orientation == 6 || orientation == 8 || orientation == 0
                                                            || orientation == 1) {
                                                        gameView.activity.setRequestedOrientation(orientation);
                                                        gameView.runtime.setOption("defaultOrientation", "1");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Log.e("WXGame", "read game.json failed");
                                                    orientationRead = false;
                                                }
                                                if (orientationRead) {
                                                    String identification = hostUserId + "_" + gameId;
                                                    if (dataPath == null || dataPath.length() == 0) {
                                                        dataPath = "{{USER_ID}}/{{GAME_ID}}";
                                                    }
                                                    // A relative path is resolved against the activity's
                                                    // files directory.
                                                    if (!new File(dataPath).isAbsolute()) {
                                                        dataPath = new File(gameView.activity.getFilesDir(),
                                                                dataPath).getAbsolutePath();
                                                    }
                                                    // If dataPath has no placeholders, the template
                                                    // {{USER_ID}}/{{GAME_ID}} is appended before
                                                    // substitution. For example, .../42/data with user
                                                    // u1 becomes .../42/data/u1/42.
                                                    String cachePath = (!dataPath.contains("{{USER_ID}}")
                                                            && !dataPath.contains("{{GAME_ID}}")
                                                            ? new File(dataPath, "{{USER_ID}}/{{GAME_ID}}")
                                                            .getAbsolutePath() : dataPath)
                                                            .replace("{{USER_ID}}", hostUserId)
                                                            .replace("{{GAME_ID}}", gameId);
                                                    NativeRuntime nativeRuntime = gameView.runtime;
                                                    NativeRuntime.Settings settings = nativeRuntime.settings;
                                                    settings.cachePath = cachePath;
                                                    settings.showFps = gameView.showFps;
                                                    // Mode and load path are set as options before any
                                                    // player exists. The wx.* options that follow
                                                    // identify the game and the user to the runtime.
                                                    nativeRuntime.setOption("runtime.mode", "" + gameView.runtimeMode);
                                                    nativeRuntime.setOption("runtime.LoadPath", gameView.loadPath);
                                                    String launchOptions;
                                                    try {
                                                        JSONObject object = new JSONObject();
                                                        // Fixed launch options. A JSON failure falls back to
                                                        // an empty object.
                                                        object.put("scene", 1001L);
                                                        object.put("query", "{}");
                                                        object.put("shareTicket", "");
                                                        object.put("referrerInfo", new JSONObject());
                                                        launchOptions = object.toString();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        launchOptions = "{}";
                                                    }
                                                    nativeRuntime.setOption("wx.launchOptions", launchOptions);
                                                    nativeRuntime.setOption("wx.packHost", gameView.packHost);
                                                    nativeRuntime.setOption("wx.packExt", gameView.packExt);
                                                    nativeRuntime.setOption("wx.pluginPath", gameView.pluginPath);
                                                    // identification joins user and game with an
                                                    // underscore, for example u1_42.
                                                    nativeRuntime.setOption("wx.identification", identification);
                                                    nativeRuntime.setOption("wx.gameId", gameId);
                                                    nativeRuntime.setOption("wx.userId", hostUserId);
                                                    nativeRuntime.setOption("systemLanguage", gameView.systemLanguage);
                                                    if (!gameView.logcatEnabled) {
                                                        nativeRuntime.setOption("jsConsole.noLogcat", "1");
                                                    }
                                                    String localStorageDb = gameView.localStorageDb;
                                                    // The storage name may carry the same placeholders
                                                    // as the data path. The name set above is a plain
                                                    // file name, so it passes through unchanged.
                                                    if (localStorageDb != null) {
                                                        String localStoragePath = localStorageDb
                                                                .replace("{{USER_ID}}", hostUserId)
                                                                .replace("{{GAME_ID}}", gameId);
                                                        nativeRuntime.setOption("localStorageDb", localStoragePath);
                                                    }
                                                    if (gameView.jsConsoleEnabled) {
                                                        nativeRuntime.setOption("jsConsole", "1");
                                                        nativeRuntime.setOption("jsConsole.autoCreate", "0");
                                                    }
                                                    if (!gameView.manageSystemUi) {
                                                        nativeRuntime.setOption("sysUIVis", "0");
                                                    }
                                                    if (!gameView.handleActivityLifecycle) {
                                                        nativeRuntime.setOption("activityLifecycle", "0");
                                                    }
                                                    // extraOptions is cloned, so the entries put below
                                                    // do not change the runtime's own map. A null map
                                                    // starts the options empty.
                                                    HashMap<String, String> extraOptions = nativeRuntime.extraOptions;
                                                    HashMap<String, String> options = extraOptions == null
                                                            ? new HashMap<>()
                                                            : (HashMap<String, String>) extraOptions.clone();
                                                    // Entry is the game path chosen above, either the
                                                    // embedded package or the download.
                                                    options.put("Entry", gamePath);
                                                    options.put("loadingTimeout", "0");
                                                    // fps.logTime is sent only together with fps.show,
                                                    // with the interval as a decimal string.
                                                    if (settings.showFps) {
                                                        options.put("fps.show", "true");
                                                        options.put("fps.logTime",
                                                                Long.valueOf(settings.fpsLogInterval).toString());
                                                    }
                                                    options.put("nativeRender", settings.disableNativeRender ? "NO" : "YES");
                                                    options.put("nativeGLBatch", "NO");
                                                    options.put("cachePath", settings.cachePath);
                                                    options.put("preloadPath", settings.preloadPath);
                                                    options.put("transparent", "0");
                                                    options.put("immersiveMode", settings.immersiveMode ? "1" : "0");
                                                    options.put("useCutout", settings.useCutout ? "1" : "0");
                                                    nativeRuntime.activity.getWindow().setSoftInputMode(35);
                                                    Log.e("SudNative", "NativePlayerFactory precreate");

                                                    // 通过 dex 加载原生播放器
                                                    Context playerContext = nativeRuntime.activity;
                                                    // A null dexPath means the jar is read from the
                                                    // app's files directory and native libraries from
                                                    // the app's library directory; otherwise both come
                                                    // from dexPath.
                                                    String dexDir = nativeRuntime.dexPath;
                                                    INativePlayer player = null;
                                                    // The class lock keeps the static playerClass load
                                                    // from running on two threads at once; later starts
                                                    // reuse the cached class.
                                                    synchronized (NativePlayerFactory.class) {
                                                        String nativeLibraryDir;
                                                        if (dexDir == null) {
                                                            dexDir = playerContext.getFilesDir().getAbsolutePath();
                                                            nativeLibraryDir = playerContext.getApplicationInfo().nativeLibraryDir;
                                                        } else {
                                                            nativeLibraryDir = dexDir;
                                                        }
                                                        boolean classLoadFailed = false;
                                                        // A cached class skips the DexClassLoader. A failed
                                                        // load leaves the cache null, so the next start
                                                        // tries again.
                                                        if (NativePlayerFactory.playerClass == null) {
                                                            try {
                                                                // The jar is dexDir/sud-dex.jar, the optimized
                                                                // output goes to dexDir, and the parent is the app's
                                                                // own class loader. That lets INativePlayer resolve
                                                                // to the same class used by the instanceof check
                                                                // below.
                                                                DexClassLoader loader = new DexClassLoader(dexDir
                                                                        + "/sud-dex.jar", dexDir, nativeLibraryDir,
                                                                        playerContext.getClass().getClassLoader());
                                                                try {
                                                                    NativePlayerFactory.playerClass = loader.loadClass("tech.sud.runtime.launcherInterface.NativePlayer");
                                                                } catch (Exception e) {
                                                                    // Clears the cache and rethrows, so the outer catch
                                                                    // prints the error and marks the load as failed.
                                                                    NativePlayerFactory.playerClass = null;
                                                                    Log.e("NativePlayerFactory", "need dex format jar");
                                                                    throw e;
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                                classLoadFailed = true;
                                                            }
                                                        }
                                                        if (!classLoadFailed) {
                                                            Class<?> playerClass = NativePlayerFactory.playerClass;
                                                            if (playerClass != null) {
                                                                Object instance;
                                                                try {
                                                                    // A new player object is made for each start. A
                                                                    // failed constructor, or an instance that does not
                                                                    // implement INativePlayer, leaves player null.
                                                                    instance = playerClass.newInstance();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                    instance = null;
                                                                }
                                                                if (instance instanceof INativePlayer) {
                                                                    player = (INativePlayer) instance;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Stored even when null, replacing any previous
                                                    // player on the runtime.
                                                    nativeRuntime.player = player;
                                                    boolean playerReady;
                                                    if (player == null) {
                                                        Log.w("SudNative", "Unable to create player object.");
                                                        playerReady = false;
                                                    } else {
                                                        player.initAndSetCurrent(nativeRuntime.activity, options);
                                                        String[] runtimeVersions = nativeRuntime.player.getRuntimeVersions();
                                                        // The player is accepted only if it reports at least
                                                        // two versions and the first two are equal.
                                                        // {"1.2","1.2"} passes; {"1.2","1.3"} or a single
                                                        // entry fails and leaves initialized unset.
                                                        if (runtimeVersions.length >= 2
                                                                && runtimeVersions[0].equals(runtimeVersions[1])) {
                                                            // Interfaces registered before the player existed
                                                            // are handed to it, and the queue is then cleared so
                                                            // they are not handed over twice.
                                                            for (Map.Entry<String, INativePlayer.INativeInterface> entry : nativeRuntime.pendingInterfaces.entrySet()) {
                                                                String key = entry.getKey();
                                                                nativeRuntime.player.setRuntimeInterface(key,
                                                                        entry.getValue());
                                                            }
                                                            nativeRuntime.pendingInterfaces.clear();
                                                            nativeRuntime.initialized = true;
                                                            playerReady = true;
                                                        } else {
                                                            Log.w("SudNative", "Versions of jar and so are different.");
                                                            playerReady = false;
                                                        }
                                                    }
                                                    if (playerReady) {
                                                        // Stacking order: the player frame at the bottom,
                                                        // then the overlay, then the input layer on top,
                                                        // each sized to the root.
                                                        FrameLayout rootLayout = gameView.rootLayout;
                                                        INativePlayer currentPlayer = gameView.runtime.player;
                                                        rootLayout.addView(currentPlayer == null ? null
                                                                : (FrameLayout) currentPlayer.getFrameLayout(), -1,
                                                                new FrameLayout.LayoutParams(-1, -1));
                                                        // An existing overlay or page holder is reused
                                                        // instead of being created again.
                                                        if (gameView.overlayLayout == null) {
                                                            gameView.overlayLayout = new FrameLayout(gameView.activity);
                                                        }
                                                        gameView.rootLayout.addView(gameView.overlayLayout,
                                                                new FrameLayout.LayoutParams(-1, -1));
                                                        gameView.rootLayout.addView(gameView.inputLayer,
                                                                new FrameLayout.LayoutParams(-1, -1));
                                                        if (gameView.pageHolder == null) {
                                                            gameView.pageHolder = new PageHolder(gameView.activity,
                                                                    gameView);
                                                        }
                                                        // The JS console is attached to the root only after
                                                        // the player frame is in place.
                                                        if (gameView.jsConsoleEnabled) {
                                                            INativePlayer consolePlayer = gameView.runtime.player;
                                                            if (consolePlayer != null) {
                                                                consolePlayer.initJsConsole(gameView.rootLayout);
                                                            }
                                                        }
                                                        gameStarted = true;
                                                    }
                                                }
                                            }
                                        }
                                        // Reached after any failure past the GL check: no runtime,
                                        // a repeated start, an orientation error, no player or a
                                        // version mismatch.
                                        if (!gameStarted) {
                                            AppLogger.logError(WxGameHost.TAG, "_game->start failed.");
                                        }
                                    }
                                }
                            } else {
                                // Engines other than 1 and 5 return here, so they get neither the
                                // test label nor the start timeout.
                                if (5 != engine) {
                                    return;
                                }
                                // Engine 5 takes no start step in this method beyond the debug log
                                // before the common tail below.
                                SecondaryGameHost secondaryHost = (SecondaryGameHost) fstApp;
                                AppLogger.logDebug(SecondaryGameHost.TAG, "_startGame");
                            }
                            // 测试环境显示测试标识
                            if (SdkEnvironment.envType == 2) {
                                // Test environment only. Inflates a label placed by the given
                                // gravity with 10 dp right and bottom margins and adds it to the
                                // game container.
                                View view = LayoutInflater.from(controller.context)
                                        .inflate(R.layout.fsm_mgp_game_running_sud_test_logo, null);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, 8388693);
                                params.setMargins(0, 0, ScreenUtils.Dimens.dpToPx(controller.context, 10),
                                        ScreenUtils.Dimens.dpToPx(controller.context, 10));
                                view.setLayoutParams(params);
                                TextView label = (TextView) view.findViewById(R.id.fsm_mgp_game_running_only_test);
                                String language = SdkEnvironment.language;
                                // A language starting with zh gets one of two label strings, one
                                // for exactly zh-CN and one for any other zh tag. Everything else,
                                // including null, gets Only Test. A non-null language must be at
                                // least two characters long for the substring call.
                                label.setText(language != null && language.substring(0, 2).equals("zh")
                                        ? SdkEnvironment.language.equals("zh-CN") ? "\u4ec5\u4f9b\u6d4b\u8bd5"
                                        : "\u50c5\u4f9b\u6e2c\u8a66" : "Only Test");
                                controller.gameContainer.addView(view);
                            }
                            // Runs for engine 1 even when its start failed, and for engine 5,
                            // keeping the controller's overlay above the game and the label.
                            controller.overlayView.bringToFront();
                            // Removing the task first means repeated starts do not stack timeouts.
                            // The task runs 10000 ms later on the controller's handler.
                            controller.handler.removeCallbacks(controller.startTimeoutTask);
                            controller.handler.postDelayed(controller.startTimeoutTask, 10000L);
                        }
                    }
                }
            } else {
                // The next loader gets the current gameInfo, which is set once GetMGInfo has
                // finished.
                StageLoader nextLoader = loaders.get(loaderIndex);
                nextLoader.load(gameInfo, containerId, userId);
            }
        }

        // Also called by onLoadFinished for the launch message; it forwards the text to
        // showMessage.
        @Override
        public void onStatusMessage(String message) {
            if (null != listener) listener.showMessage(message);
        }

        // Counts are forwarded exactly as the loader reported them.
        @Override
        public void onStageProgress(LoadStage stage, long done, long total) {
            if (null != listener) listener.onProgress(stage, done, total);
        }

        // The failure is reported, but loaderIndex is not advanced and no next loader starts, so
        // the chain stops at the failed stage.
        @Override
        public void onLoadFailed(LoadStage stage, int code, String message) {
            AppLogger.logDebug(TAG, "loading failed=" + message);
            if (null != listener) listener.onError(stage, code, new Throwable(message));
        }
    };

    /**
     * Marker type with no methods. The callback casts the host to LoadingStageAdapter, which is
     * the implementation this class works with.
     */
    public interface LoaderHost {
    }

}
