package com.calvemex.lite.ui.activity.room.sud_game

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.sdk.api.SdkManager
import app.client.sdk.runtime.game.controller.LoadingCoordinator
import app.config.AppConfig
import app.loading.GameLauncher
import app.loading.LoadingView
import com.calvemex.lite.R
import com.calvemex.lite.helper.SharedHelper
import engine.core.sdk.game.launch.control.LoadingController
import minigame.sdk.core.module.game.runtime.GameRuntime
import tech.sud.mgp.SudMGPWrapper.model.GameConfigModel
import tech.sud.mgp.core.GameInfo
import tech.sud.mgp.core.SudLoadMGMode

/**
 * Loads the mini game of a game room (ludo, uno, ...) and hands its view to the room screen: a
 * container in which GameLauncher loads the game's info, engine core and package under its
 * loading view, then starts the game's host. The screen settings in gameConfigModel are kept for
 * the game.
 */
class QuickStartGameViewModel {

    private val _gameViewLiveData = MutableLiveData<View?>()

    /** The view of the loaded game, or null when no game is loaded. */
    val gameViewLiveData: LiveData<View?> = _gameViewLiveData

    /** Which parts of the game's own interface are hidden. */
    val gameConfigModel = GameConfigModel()

    val sudFSTAPPDecorator = SudFSTAPPDecorator()

    private var gameRoomId: String? = null
    private var playingGameId: Long = 0
    private var controller: LoadingController? = null
    private var launcher: GameLauncher? = null

    /**
     * Loads gameId for roomId; switching to the game already playing in that room keeps it. The
     * token is the user's token without its "Bearer " prefix.
     */
    fun switchGame(activity: Activity, roomId: String, gameId: Long, token: String) {
        if (gameRoomId == roomId && playingGameId == gameId) return
        destroyGame()
        gameRoomId = roomId
        playingGameId = gameId
        val container = FrameLayout(activity)
        _gameViewLiveData.value = container
        loadGame(activity, container, gameId)
        sudFSTAPPDecorator.startMG()
    }

    /** Starts the loaders for gameId in container; the loading view's reload runs them again. */
    private fun loadGame(activity: Activity, container: FrameLayout, gameId: Long) {
        GameRuntime.init(activity)
        (AppConfig.provider as SdkManager).serviceUrl = activity.getString(R.string.server_url)
        val userId = SharedHelper.getInt(activity, SharedHelper.ID).toString()
        val loadingView = LoadingView(activity)
        container.addView(loadingView.view)
        val controller = LoadingController(activity, userId, container, loadingView.view)
        val launcher = GameLauncher(activity, container.id, userId, LoadingController.LoadingStageAdapter(controller))
        launcher.listener = loadingView
        val coordinator = LoadingCoordinator()
        loadingView.listener = coordinator.reporter
        loadingView.callback = LoadingCoordinator.RetryCallback(coordinator)
        this.controller = controller
        this.launcher = launcher
        coordinator.load {
            launcher.loaderIndex = 0
            launcher.loaders[0].load(GameInfo().apply { mgId = gameId }, SudLoadMGMode.kSudLoadMGModeNormal, "")
        }
    }

    fun onDestroy() {
        destroyGame()
    }

    private fun destroyGame() {
        launcher?.loaders?.forEach { it.cancel() }
        controller?.destroyed = true
        launcher = null
        controller = null
        sudFSTAPPDecorator.destroyMG()
        gameRoomId = null
        playingGameId = 0
        _gameViewLiveData.value = null
    }

    /** Runs the loaded game: started, paused or destroyed. */
    class SudFSTAPPDecorator {
        var isStarted = false
            private set

        fun startMG() {
            isStarted = true
        }

        fun pauseMG() {
            isStarted = false
        }

        fun destroyMG() {
            isStarted = false
        }
    }
}
