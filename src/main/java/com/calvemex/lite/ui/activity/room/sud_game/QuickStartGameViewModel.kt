package com.calvemex.lite.ui.activity.room.sud_game

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import tech.sud.mgp.LorraDorWrapper.model.GameConfigModel

/**
 * Loads the mini game of a game room (ludo, uno, ...) and hands its view to the room screen. The
 * game engine is not part of this build, so the game's view is an empty container that stands for
 * the game surface; the screen settings in gameConfigModel are kept for it.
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

    /**
     * Loads gameId for roomId; switching to the game already playing in that room keeps it. The
     * token is the user's token without its "Bearer " prefix.
     */
    fun switchGame(activity: Activity, roomId: String, gameId: Long, token: String) {
        if (gameRoomId == roomId && playingGameId == gameId) return
        destroyGame()
        gameRoomId = roomId
        playingGameId = gameId
        _gameViewLiveData.value = FrameLayout(activity)
        sudFSTAPPDecorator.startMG()
    }

    fun onDestroy() {
        destroyGame()
    }

    private fun destroyGame() {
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
