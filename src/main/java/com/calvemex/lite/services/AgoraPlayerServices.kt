/*
 * Wraps one Agora RtcEngine for a live-broadcast voice room and mixes locally stored music tracks
 * into it. joinToChannel builds the engine in initialAgora only when none exists, and that step
 * also registers a MUSIC_RECEIVER broadcast receiver and starts the general RTM channel helper.
 * The receiver then routes play, pause, skip, stop and volume commands to the private music
 * methods. Track lookups run on the IO dispatcher against AppDatabase and switch back to Main to
 * drive the engine. Playback state lives in the companion object, so all instances share it, and
 * leaveCurrentChannel tears the engine and receiver down so the next join starts fresh.
 */
package com.calvemex.lite.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import com.calvemex.lite.db.AppDatabase
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.data.ModelAudio
import com.calvemex.lite.utils.sendNotification
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
import io.agora.rtc2.Constants.CLIENT_ROLE_AUDIENCE
import io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER
import io.agora.rtc2.Constants.CONNECTION_CHANGED_BANNED_BY_SERVER
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "AgoraPlayerServices"
private const val NOTIFICATION_ID = 23

class AgoraPlayerServices(private val context: Context) {

    companion object {
        /**
         * Mixing volume for playout and publish; it outlives an engine, so initialAgora starts a
         * new engine at the last level set by updateCurrentMusicLevel.
         */
        var currentMusicVolume = 75
        /**
         * Null when no track is loaded, true while mixing plays and false while paused; playPause
         * ignores toggles while it is null.
         */
        var isResumed: Boolean? = null
        /**
         * Null after stopMusic, otherwise the database id of the track that playMusic was last
         * asked to mix.
         */
        var currentMusicId: Int? = null
    }

    /**
     * Null before joinToChannel, after leaveCurrentChannel and when creation failed; every call on
     * it uses ?. so commands in those states do nothing.
     */
    var mRtcEngine: RtcEngine? = null
    private var generalChannel: GeneralChannelHelper? = null
    /**
     * Both joinChannel calls in updateClientRole use this instance, so every join subscribes to
     * remote audio automatically.
     */
    private val option = ChannelMediaOptions().apply {
        autoSubscribeAudio = true
    }
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Starts true so the first kill disables audio; keepAlive and kill touch the engine only when
     * this flag actually flips.
     */
    private var isKeepAlive = true

    private val mRtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onAudioVolumeIndication(
            speakers: Array<out AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            // Gathers the uid of each reported speaker and broadcasts the list as
            // ACTION_USER_SPEAKING; a null array still sends an empty list.
            val activeSpeakers = mutableListOf<Int>()
            speakers?.map {
                activeSpeakers.add(it.uid)
            }
            context.sendBroadcast(Intent("ACTION_USER_SPEAKING").apply {
                putExtra("speakers", activeSpeakers as Serializable)
            })
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            when (reason) {
                // Connection ban by the server
                CONNECTION_CHANGED_BANNED_BY_SERVER -> {
                    leaveChannel()
                    // After leaving, the socket is also told to leave the current room, but only
                    // when a room uid is available.
                    RoomService.currentRoomLiveData?.value?.uid?.let { SocketEventsHelper.leaveRoom(context, it) }
                }
            }
        }

        // Leaves the media channel but keeps the engine, unlike leaveCurrentChannel, then clears
        // the mixing state.
        private fun leaveChannel() {
            Log.d("AgoraPlayerServices", "leaveChannel: ")
            if (mRtcEngine != null) {
                mRtcEngine?.leaveChannel()
            }
            stopMusic()
        }

        override fun onUserOffline(uid: Int, reason: Int) {
        }

        override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
            super.onAudioMixingStateChanged(state, errorCode)
            // State and error codes are matched as raw numbers; on a failure mixing is stopped
            // first, then one notification is posted according to the error code.
            when (state) {
                // mixing failed
                714 -> {
                    stopMusic()
                    when (errorCode) {
                        701 -> sendNotification(
                                context,
                            "can't open file", "file format not supported",
                            NOTIFICATION_ID
                        )
                        702 -> sendNotification(
                                context,
                            "can't play file", "too frequent call",
                            NOTIFICATION_ID
                        )
                        703 -> sendNotification(
                                context,
                            "can't play file", "file corrupted",
                            NOTIFICATION_ID
                        )
                        else -> {
                            sendNotification(
                                    context,
                                "test",
                                "stopped error",
                                32
                            )
                        }
                    }

                }

                // current track finished, move on unless playback was stopped
                713 -> {
                    // After stopMusic the id is null, which passes this check, but nextMusic skips
                    // a null id, so a stopped player does not advance.
                    if (errorCode == 723 && currentMusicId != -1)
                        nextMusic()
                }
            }
        }
    }

    /**
     * Stores the level in the companion so later engines start from it, then applies it to both
     * the mixed stream sent to others and local playout.
     */
    private fun updateCurrentMusicLevel(currentMusicLevel: Int) {
        currentMusicVolume = currentMusicLevel
        mRtcEngine?.adjustAudioMixingPublishVolume(currentMusicVolume)
        mRtcEngine?.adjustAudioMixingPlayoutVolume(currentMusicVolume)
    }

    /**
     * If engine creation throws, the error is logged and the method returns, leaving mRtcEngine
     * null, so no receiver or RTM helper is set up and later engine calls do nothing.
     */
    private fun initialAgora() {
        try {
            mRtcEngine = RtcEngine.create(
                    context,
                SharedHelper.getString(context, SharedHelper.APP_ID),
                mRtcEventHandler
            )
        } catch (e: Throwable) {
            logE(e, "AgoraPlayerServices", "initialize agora")
            return
        }
        // audio profile 1 with audio scenario 3
        mRtcEngine?.setAudioProfile(1, 3)
        mRtcEngine?.setChannelProfile(CHANNEL_PROFILE_LIVE_BROADCASTING)
        mRtcEngine?.setEnableSpeakerphone(true)
        /**
         * this the increase or decrease the volume of the current song
         */
        mRtcEngine?.adjustAudioMixingPlayoutVolume(currentMusicVolume)

        mRtcEngine?.adjustPlaybackSignalVolume(75)
        mRtcEngine?.adjustRecordingSignalVolume(100)
        /**
         * Enables the audio module before joining a channel.
         */
        mRtcEngine?.enableAudio()
        // Turns on the periodic speaker reports that drive onAudioVolumeIndication and its
        // ACTION_USER_SPEAKING broadcasts.
        mRtcEngine?.enableAudioVolumeIndication(1000, 1, true)
        // The receiver is registered only here, after the engine exists, so music commands sent
        // before the first join are not received.
        initialReceiver()
        generalChannel = GeneralChannelHelper(context)

    }

    private fun initialReceiver() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // Commands arrive on the MUSIC_RECEIVER action with the actual command in the
                // ACTION_TYPE extra; missing or unknown values are ignored.
                val action = intent?.getStringExtra("ACTION_TYPE")
                action?.let {
                    when (action) {
                        "ACTION_PLAY_MUSIC" -> {
                            // A missing MUSIC_ID extra yields 0, which is not -1, so playMusic
                            // looks up id 0 instead of stopping.
                            playMusic(intent?.getIntExtra("MUSIC_ID", 0))
                        }
                        "ACTION_PAUSE_RESUME_MUSIC" -> {
                            playPause()
                        }
                        "ACTION_STOP_MUSIC" -> {
                            stopMusic()
                        }
                        "ACTION_NEXT_MUSIC" -> {
                            nextMusic()
                        }
                        "ACTION_PREV_MUSIC" -> {
                            prevMusic()
                        }
                        "ACTION_MUSIC_VOLUME" -> {
                            // A missing MUSIC_VOLUME extra falls back to 75.
                            updateCurrentMusicLevel(
                                intent!!.getIntExtra("MUSIC_VOLUME", 75)
                            )
                        }
                    }

                }
            }

        }

        // From Android 13 an export flag is passed, and the receiver is registered as not
        // exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                broadcastReceiver,
                IntentFilter("MUSIC_RECEIVER"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(broadcastReceiver, IntentFilter("MUSIC_RECEIVER"))
        }
    }

    /**
     * LISTENER maps to the audience role and every other state to broadcaster. With isJoining the
     * engine joins directly; otherwise it leaves and joins again with the same arguments. The
     * channel name is the current room uid, and the user id comes from SharedHelper or falls back
     * to -1.
     */
    fun updateClientRole(userstate: USER_STATE, isJoining: Boolean = false) {
        mRtcEngine?.setClientRole(
            when (userstate) {
                USER_STATE.LISTENER -> {
                    CLIENT_ROLE_AUDIENCE
                }
                else -> {
                    CLIENT_ROLE_BROADCASTER
                }
            }
        )
        if (isJoining)
            mRtcEngine?.joinChannel(
                null,
                (RoomService.currentRoomLiveData?.value?.uid),
                SharedHelper.getInt(context, SharedHelper.ID) ?: -1,
                option
            )
        else {
            mRtcEngine?.leaveChannel()
            mRtcEngine?.joinChannel(
                null,
                (RoomService.currentRoomLiveData?.value?.uid),
                SharedHelper.getInt(context, SharedHelper.ID) ?: -1,
                option
            )
        }
    }

    fun muteUser(muted: Boolean) {
        Log.d("alex", "muteUser : $muted ")
        mRtcEngine?.muteLocalAudioStream(muted)
    }

    fun muteUserAudio(muted: Boolean) {
        Log.d("AgoraPlayerServices", "muteUser: ")
        mRtcEngine?.adjustRecordingSignalVolume(if (muted) 0 else 100)
    }

    /**
     * Full teardown: leave, stop music, destroy the engine and null it so the next joinToChannel
     * builds a new one; unregistering is wrapped because the platform throws when the receiver is
     * not registered.
     */
    fun leaveCurrentChannel() {
        mRtcEngine?.leaveChannel()
        stopMusic()
        io.agora.rtc2.RtcEngine.destroy()
        mRtcEngine = null
        try {
            context.unregisterReceiver(broadcastReceiver)
        } catch (_: Throwable) {
        }
        broadcastReceiver = null
    }

    /**
     * Builds the engine only when none exists, then always joins as a listener.
     */
    fun joinToChannel() {
        if (mRtcEngine == null)
            initialAgora()

        updateClientRole(USER_STATE.LISTENER, true)
    }

    private fun nextMusic() {
        // Does nothing without a current id; when the database has no next track it wraps to the
        // first one, so the last track is followed by the first.
        currentMusicId?.let {
            CoroutineScope(Dispatchers.IO).launch {
                var musicId: ModelAudio? =
                    AppDatabase.getDB(context)?.getNextMusic(it)
                if (musicId == null)
                    musicId = AppDatabase.getDB(context)?.getFirstMusic()
                withContext(Dispatchers.Main) {
                    playMusic(musicId?.id)
                }
            }
        }
    }

    private fun prevMusic() {
        currentMusicId?.let {
            CoroutineScope(Dispatchers.IO).launch {
                // Mirror of nextMusic: with no previous track it wraps to the last one.
                var musicId: ModelAudio? = AppDatabase.getDB(context)?.getPrevMusic(it)
                if (musicId == null)
                    musicId = AppDatabase.getDB(context)?.getLastMusic()

                withContext(Dispatchers.Main) {
                    playMusic(musicId?.id)
                }
            }

        }
    }

    private fun playPause() {
        if (isResumed == null) return
        if (isResumed == true)
            mRtcEngine?.pauseAudioMixing()
        else
            mRtcEngine?.resumeAudioMixing()

        // After the matching pause or resume call, true flips to false and false to true.
        isResumed = !(isResumed == true)
    }

    internal fun playMusic(musicId: Int?) {
        // A null id becomes -1 and goes straight to stopMusic, which then clears the id to null;
        // inside the launch below, musicId is therefore non-null.
        currentMusicId = musicId ?: -1
        if (currentMusicId != -1) {
            CoroutineScope(Dispatchers.IO).launch {
                val music = AppDatabase.getDB(context)?.getMusic(musicId!!)

                withContext(Dispatchers.Main) {
                    // A track missing from the database passes a null URI. isResumed is set only
                    // after mixing starts on Main, so playPause does nothing until then.
                    mRtcEngine?.startAudioMixing(music?.audioUri, false, 1, 0)
                    isResumed = true
                }
            }
        } else {
            stopMusic()
        }
    }

    /**
     * Resets both companion fields so playPause ignores toggles and the finished-track callback
     * does not advance.
     */
    private fun stopMusic() {
        currentMusicId = null
        mRtcEngine?.stopAudioMixing()
        isResumed = null
    }

    fun disableAudio() {
        mRtcEngine?.disableAudio()
    }

    fun enableAudio() {
        mRtcEngine?.enableAudio()
    }


    /**
     * Pairs with kill: repeated calls enable audio only once, and only after a kill has disabled
     * it.
     */
    fun keepAlive() {
        if (!isKeepAlive) {
            isKeepAlive = true
            mRtcEngine?.enableAudio()
        }
    }

    fun kill() {
        Log.d("AgoraPlayerServices", "kill: ")
        if (isKeepAlive) {
            isKeepAlive = false
            mRtcEngine?.disableAudio()
        }
    }

    enum class USER_STATE {
        SPEAKER, LISTENER
    }
}
