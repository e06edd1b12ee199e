/*
 * Runs a background Android service that holds one Socket.IO connection to the room server and
 * bridges it to the rest of the app. Screens send commands as SOCKET_RECEIVER broadcasts with an
 * ACTION_TYPE extra. The receiver hands each command to a method that builds a JSON payload around
 * the current room uid and emits it. Server events are handled by listeners that are added on
 * every connect and removed on every disconnect; they update the LiveData in the companion object
 * or re-broadcast the payload as intents. That companion state is shared across the process, and
 * it is reset through clearData by the single-argument leaveRoom, onDestroy and stopService.
 */
package com.calvemex.lite.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.calvemex.lite.R
import com.calvemex.lite.NUMBER_1
import com.calvemex.lite.NUMBER_2
import com.calvemex.lite.NUMBER_3
import com.calvemex.lite.DICE_NUMBER
import com.calvemex.lite.base.TYPE_CLEAR_TEXT
import com.calvemex.lite.base.TYPE_SEND_EMOJI
import com.calvemex.lite.base.TYPE_SEND_ROOM_MESSAGE
import com.calvemex.lite.base.TYPE_SEND_EMOJIE_TO_ROOM
import com.calvemex.lite.base.TYPE_KARIZMA_RESET
import com.calvemex.lite.base.RESET_CHAIRS_KARIZMA
import com.calvemex.lite.base.ACTION_PLAY_EMOJI
import com.calvemex.lite.db.AppDatabase
import com.calvemex.lite.helper.logD
import com.calvemex.lite.helper.logE
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.getUserID
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.data.ChairItem
import com.calvemex.lite.network.data.ChatDataItem
import com.calvemex.lite.network.data.ConversationsTable
import com.calvemex.lite.network.data.LuckyGameModels
import com.calvemex.lite.network.data.MESSAGE_TYPE
import com.calvemex.lite.network.data.PkResponseModel
import com.calvemex.lite.network.data.Room
import com.calvemex.lite.network.data.RoomMessageResponse
import com.calvemex.lite.network.data.SosGame
import com.calvemex.lite.network.data.ThemeDataItem
import com.calvemex.lite.network.data.User
import com.calvemex.lite.network.data.UserTable
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.security.KeyStore
import java.util.HashMap
import java.util.HashSet
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.random.Random

/**
 * onBind returns null, so other code reaches this service only through broadcasts and the
 * companion object's shared state.
 */
class RoomService : Service() {

    // platform default trust store
    private val trustManagers: Array<TrustManager> =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers
    /**
     * Koin resolves this lazily on first use. onCreate joins its channel, and both leaving a room
     * and destroying the service leave it.
     */
    private val agoraPlayerServices: AgoraPlayerServices by inject()

    /**
     * A new helper is built on each onStartCommand, and onDestroy leaves it.
     */
    private var generalChannel: GeneralChannelHelper? = null
    /**
     * updateMicStatus reads this to pick the speaker or listener role, and anything but true
     * counts as having no chair. clearData resets it to null.
     */
    var isCurrentUserHasChair: Boolean? = null
    /**
     * updateMicStatus passes this to the Agora mute calls only when it is non-null; null skips
     * muting.
     */
    var isCurrentUserMuted: Boolean? = null

    /**
     * Listeners read the socket through this when they register, so a socket that has been swapped
     * needs the connect handler to register them again.
     */
    fun getMSocket(): Socket? {
        return mSocket
    }

    fun setMSocket(mSocket: Socket?) {
        this.mSocket = mSocket
    }

    /**
     * connectSocket replaces this, and restartSocket, onDestroy and stopService set it to null.
     * Every emit goes through ?., so nothing is sent while it is null.
     */
    private var mSocket: Socket? = null
    /**
     * Registered in onCreate for the SOCKET_RECEIVER action with RECEIVER_NOT_EXPORTED, so other
     * apps cannot deliver to it. onDestroy unregisters it.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            // ACTION_TYPE values that match no branch are ignored. A missing int extra arrives as
            // -1. leaveChair, sendInvitation and the two-argument leaveRoom treat -1 as absent,
            // but pickChair, muteChair and closeChair send it unchanged.
            when (intent.getStringExtra("ACTION_TYPE")) {
                "ACTION_JOIN" -> joinRoom()
                "ACTION_RESTART_SOCKET" -> restartSocket()
                "ACTION_START_DISCO_MODE" -> startDisco(false)
                "ACTION_STOP_DISCO_MODE" -> startDisco(true)
                "ACTOIN_READ_MESSAGE" -> setMessageRead(
                    intent.getStringExtra("message_id") ?: "",
                    intent.getStringExtra("conversation") ?: ""
                )

                "ACTION_UPDATED" -> updateCurrentRoom()
                "ACTION_SEND_RANDOM_HEART" -> sendRandomHeart()
                "ACTION_SEND_EMOTION" -> sendEmotionToMyChair(intent.getStringExtra("EMOTION_ID")!!)
                "ACTION_LEAVE" -> leaveRoom(
                    intent.getStringExtra("ROOM_ID"),
                    intent.getIntExtra("USER_ID", -1)
                )

                "ACTION_PICK_CHAIR" -> pickChair(intent.getIntExtra("CHAIR_ORDER", -1))
                "ACTION_LEAVE_CHAIR" -> leaveChair(intent.getIntExtra("USER_ID", -1))
                "ACTION_MUTE" -> muteChair(intent.getIntExtra("CHAIR_ORDER", -1))
                "ACTION_CLOSE_CHAIR" -> closeChair(arrayListOf(intent.getIntExtra("CHAIR_ORDER", -1)))
                "ACTION_CLOSE_CHAIRS" -> closeAllChairs()
                "ACTION_OPEN_CHAIRS" -> openAllChairs()
                "ACTION_SEND_LUCKY_NUMBER" -> sendLuckyNumber()
                TYPE_CLEAR_TEXT -> clearText()
                // An emoji extra takes priority. The dice value is sent, with an empty emoji id,
                // only when there is no emoji extra and the dice is not 0.
                TYPE_SEND_EMOJI -> {
                    val emoji = intent.getStringExtra("emoji")
                    val dice = intent.getIntExtra("dice", 0)
                    emoji?.let { sendEmoje(it) }
                        ?: run {
                            if (dice != 0)
                                sendEmoje("", dice)
                        }
                }

                // sendRoomEmojie ignores a missing or empty emoji extra.
                TYPE_SEND_EMOJIE_TO_ROOM -> sendRoomEmojie(intent.getStringExtra("emoji"))
                // A missing number extra arrives as -1 and a missing dice as 0. These values only
                // matter when MESSAGE is null or empty.
                TYPE_SEND_ROOM_MESSAGE -> {
                    Log.d("islam", "onReceive: ")
                    sendRoomMessage(
                        intent.getStringExtra("MESSAGE"),
                        intent.getIntExtra(NUMBER_1, -1),
                        intent.getIntExtra(NUMBER_2, -1),
                        intent.getIntExtra(NUMBER_3, -1),
                        intent.getIntExtra(DICE_NUMBER, 0)
                    )
                }

                "TYPE_SEND_GIFTS" -> intent.getIntegerArrayListExtra("USERS_IDS")?.let {
                    // This runs only when USERS_IDS is present. QUANTITY and DECORATION_ID default
                    // to 0.
                    sendGift(
                        intent.getIntExtra("QUANTITY", 0),
                        intent.getIntExtra("DECORATION_ID", 0),
                        it
                    )
                }

                "ACTION_START_GAME" -> {
                    // toString on a missing extra gives the text "null" instead of null, so the
                    // payload always carries strings.
                    startSosGame(
                        intent.getStringExtra("GAME_PRICE").toString(),
                        intent.getStringExtra("GAME_SIGN").toString()
                    )
                }

                "ACTION_ACCEPT_GAME" -> {
                    // GAME_SIGN becomes this player's bid as player 2, the counterpart of the
                    // player_1_bid sent by startSosGame.
                    acceptGame(
                        intent.getStringExtra("GAME_ID").toString(),
                        intent.getStringExtra("GAME_SIGN").toString()
                    )
                }

                "ACTION_OPEN_CHAIR" -> closeChair(arrayListOf(intent.getIntExtra("CHAIR_ORDER", -1)))
                "ACTION_SEND_MESSAGE" -> sendMessage(intent.getStringExtra("MESSAGE") ?: "")
                "TYPE_SEND_INVITATION" -> sendInvitation(
                    intent.getIntExtra("USER_ID", -1),
                    intent.getIntExtra("CHAIR_ORDER", -1)
                )

                "ACTION_SEND_ONE_TO_ONE_MESSAGE" -> sendOneToOneMessage(
                    intent.getStringExtra("CONVERSATION") ?: "",
                    intent.getStringExtra("TYPE") ?: "",
                    intent.getStringExtra("VALUE") ?: ""
                )

                // This uses the room id from the intent, not the current room, and a missing extra
                // sends an empty string.
                TYPE_KARIZMA_RESET -> resetKarizma(
                    intent.getStringExtra("ROOM_ID") ?: ""
                )

                "ACTION_START_lUCKY" -> startLuckyGame(
                    intent.getIntExtra("amount", 0),
                    intent.getIntExtra("quantity", 0)
                )
            }

        }

        // Asks for another user to fill a chair and attaches this user's stored name and profile
        // image. chair_number is left out when it is null or -1, so a missing CHAIR_ORDER extra
        // sends no chair.
        private fun sendInvitation(userId: Int, chairNumber: Int?) {
            val `object` = JSONObject()
            `object`.put("room", currentRoomLiveData.value?.uid)
            `object`.put("user_id", userId)

            if (chairNumber != null && chairNumber != -1) {
                `object`.put("chair_number", chairNumber)
            }

            `object`.put(
                "name",
                SharedHelper.getString(this@RoomService, SharedHelper.NAME)
            )

            `object`.put(
                "image",
                SharedHelper.getString(this@RoomService, SharedHelper.PROFILE_URL)
            )
            getMSocket()?.emit("one-to-room:fill-chair-request", `object`)
        }
    }

    /**
     * Announces a lucky-bag game to the current room. amount and quantity default to 0 when their
     * extras are missing.
     */
    private fun startLuckyGame(amount: Int, quantity: Int) {
        val `object` = JSONObject()
        `object`.put("amount", amount)
        `object`.put("quantity", quantity)
        `object`.put("room", currentRoomLiveData.value?.uid)

        mSocket?.emit("one-to-room:game-lucky-bags-broadcast", `object`)
    }

    /**
     * Drops the current connection and builds a new one. connectSocket attaches initSocketIO's
     * handlers to the new socket, and those handlers register the room listeners again once it
     * connects.
     */
    private fun restartSocket() {
        mSocket?.disconnect()
        mSocket = null
        connectSocket()
    }

    /**
     * Sends an emotion as a room message tagged with the sender's chair. Nothing is sent when the
     * emotion is empty, when there is no chair list, or when no chair holds the stored user id.
     */
    private fun sendEmotionToMyChair(emotion: String) {
        if (emotion.isEmpty()) return
        if (chairsLiveData.value.isNullOrEmpty()) return

        for (chairItem: ChairItem in chairsLiveData.value!!) {
            // The chair's user_id is compared as text with the stored int id. The first matching
            // chair is used, and break ends the loop.
            if (chairItem.user_id == SharedHelper.getInt(this, SharedHelper.ID).toString()) {

                val `object` = JSONObject()
                val meta = JSONObject()
                meta.put("emotion", emotion)
                meta.put("chair", chairItem.order)

                `object`.put("room", currentRoomLiveData.value?.uid)
                `object`.put("is_gift", false)
                `object`.put("decoration_id", null)
                `object`.put("gift_count", 0)
                `object`.put("to_user", null)
                `object`.put("text", null)
                `object`.put("meta", meta)
                mSocket?.emit("one-to-room:message-send", `object`)
                Log.d("islam", "sendEmotionToMyChair : " + `object` + " ")
                break
            }
        }
    }

    /**
     * Joins an SOS game by its id, with the given sign as player 2's bid.
     */
    private fun acceptGame(gameID: String, game: String) {
        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("player_2_bid", game)
        `object`.put("id", gameID)

        mSocket?.emit("one-to-room:game-sos-join", `object`)
    }


    /**
     * Emits the reset event named by RESET_CHAIRS_KARIZMA, with only the room id in the payload.
     */
    private fun resetKarizma(roomID: String) {
        val `object` = JSONObject()
        `object`.put("room", roomID)
        Log.d("islam", "resetKarizma: fsdffffffffff")

        mSocket?.emit(RESET_CHAIRS_KARIZMA, `object`)
    }

    /**
     * Opens an SOS game in the current room, with the chosen prize and this player's bid as player
     * 1.
     */
    private fun startSosGame(price: String, game: String) {
        val `object` = JSONObject()

        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("selected_prize", price)
        `object`.put("player_1_bid", game)

        mSocket?.emit("one-to-room:game-sos-start", `object`)
        Log.d("islam", "startSosGame: " + `object`)
    }

    /**
     * Emits the current room uid under room-info-updated, the same event name that
     * startInfoListener listens for.
     */
    private fun updateCurrentRoom() {
        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        mSocket?.emit("one-to-room:room-info-updated", `object`)
    }


    /**
     * Random.nextInt(7) gives 0 to 6, so the heart id sent is 1 to 7.
     */
    private fun sendRandomHeart() {
        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("id", Random.nextInt(7) + 1)
        mSocket?.emit("one-to-room:heart-beat-send", `object`)
    }

    /**
     * Sends a plain text room message with every gift field empty or zero.
     */
    private fun sendMessage(message : String) {
        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("is_gift", false)
        `object`.put("decoration_id", null)
        `object`.put("gift_count", 0)
        `object`.put("to_user", null)
        `object`.put("text", message)
        mSocket?.emit("one-to-room:message-send", `object`)
    }

    /**
     * The upper bound is exclusive, so nextInt(1, 9) gives 1 to 8 and nextInt(0, 9) gives 0 to 8.
     * The first digit is never 0; one possible draw is 4, 0, 7. The text is a fixed label.
     */
    private fun sendLuckyNumber() {
        val `object` = JSONObject()
        val meta = JSONObject()
        meta.put("number1", Random.nextInt(1, 9))
        meta.put("number2", Random.nextInt(0, 9))
        meta.put("number3", Random.nextInt(0, 9))

        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("is_gift", false)
        `object`.put("decoration_id", null)
        `object`.put("gift_count", 0)
        `object`.put("to_user", null)
        `object`.put("text", "رقم الحظ")
        `object`.put("meta", meta)
        mSocket?.emit("one-to-room:message-send", `object`)
    }

    /**
     * Sends only when the stored user sits in a chair. forEach has no break, so if several chairs
     * carry the user id, the last one wins. The chair and dice numbers are sent as strings, with
     * dice 0 for a plain emoji.
     */
    private fun sendEmoje(emojID: String, diceNumber: Int = 0) {
        var myChairNumber = -1
        chairsLiveData.value?.forEach {
            if (it.user_id != null &&
                it.user_id == SharedHelper.getInt(this, SharedHelper.ID).toString()
            ) {
                myChairNumber = it.order
            }
        }
        if (myChairNumber < 0) return

        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("chair_number", myChairNumber.toString())
        `object`.put("emoji_id", emojID)
        `object`.put(
            "dice_number", diceNumber.toString()
        )
        mSocket?.emit("one-to-room:emoji-send", `object`)
    }

    /**
     * Called from the connect handler. offAllEvents removes every event added here on disconnect,
     * so a reconnect does not stack a second handler on any event.
     */
    private fun onAllEvents() {
        startOnDiscoMode()
        startOnHeart()
        onClear()

        startInfoListener()
        onEmoji()
        startParticipantsListener()
        startChairsListener()
        startDialogChairInvitationListener()
        startMessagesListener()
        startOneJoinRoom()
        startOneLeftRoom()
        startGameInfo()

        loadLuckyGame()
        startUsedLuckyBag()
        startUsedLuckyBagBroadcasted()
    }

    /**
     * Re-broadcasts each emoji-sent payload as ACTION_PLAY_EMOJI with the chair, emoji id and dice
     * number. Missing fields become empty text or 0, and payloads that fail to parse are logged
     * and dropped.
     */
    private fun onEmoji() {
        GlobalScope.launch(Dispatchers.IO) {
            getMSocket()?.on("one-to-room:emoji-sent") {
                runCatching {
                    JSONObject(it[0].toString().trim())
                }.onFailure { it.logE("islam", "emoji_listener") }
                    .onSuccess { jsonObject ->
                        chairsLiveData.value

                        val intent =
                            Intent(ACTION_PLAY_EMOJI)
                        intent.putExtra("chair", jsonObject.optString("chair_number"))
                        intent.putExtra("emoji", jsonObject.optString("emoji_id"))
                        intent.putExtra("dice_number", jsonObject.optInt("dice_number"))
                        sendBroadcast(intent)

                        jsonObject.toString().logD("islam", "emojies")
                    }
            }
        }
    }

    /**
     * Triggered by ACTION_JOIN. The room joined is whatever currentRoomLiveData holds when
     * joinToRoom runs.
     */
    private fun joinRoom() {
        CoroutineScope(Dispatchers.IO).launch {
            // withContext suspends until joinRoomStart finishes on the main thread, so the join
            // emit always comes after it.
            withContext(Dispatchers.Main) {
                this@RoomService.joinRoomStart()
            }
            joinToRoom()
        }
    }

    /**
     * Re-broadcasts the heart id from each heart-beat-sent payload as HEARTS_RECEIVER. An id that
     * is missing becomes 0, and any parse error is swallowed.
     */
    private fun startOnHeart() {
        mSocket?.on("one-to-room:heart-beat-sent") {

            if (it == null || it.isEmpty()) return@on
            try {
                if (isJsonObjectValid(it[0].toString())) {
                    val jsonObject = JSONObject(it[0].toString().trim())

                    val intent =
                        Intent("HEARTS_RECEIVER")
                    intent.putExtra("id", jsonObject.optInt("id"))
                    sendBroadcast(intent)
                }
            } catch (exception: Throwable) {
            }
        }
    }

    /**
     * Every non-digit character is removed and what remains is parsed as one integer, so a payload
     * of {"disco":2} becomes 2. The LiveData is created with 0 if it is null.
     */
    private fun startOnDiscoMode() {
        mSocket?.on("one-to-room:disco-set") {

            if (it == null || it.isEmpty()) return@on

            val numberOnly = it[0].toString().replace("[^0-9]".toRegex(), "")
            val discoInt = Integer.parseInt(numberOnly)
            if (discoModeLiveData == null) discoModeLiveData = MutableLiveData(0)
            discoModeLiveData?.postValue(discoInt)
        }
    }

    /**
     * Hands the raw payload to sendChairInvitation on an IO coroutine so the work does not run on
     * the socket's event thread.
     */
    private fun startDialogChairInvitationListener() {
        mSocket?.on("one-to-room:fill-chair-requested") {
            CoroutineScope(Dispatchers.IO).launch { this@RoomService.sendChairInvitation(it) }

        }
    }

    /**
     * isOff sends 0. Otherwise Random.nextInt(4) + 1 picks a disco mode from 1 to 4.
     */
    private fun startDisco(isOff: Boolean) {
        val `object` = JSONObject()
        `object`.put("disco", if (isOff) 0 else Random.nextInt(4) + 1)
        `object`.put("room", currentRoomLiveData.value?.uid)
        mSocket?.emit("one-to-room:set-disco", `object`)
    }

    /**
     * Turns each SOS game update into a GAME chat entry. Both players are looked up in
     * usersHashmap by their id strings, and the prize label maps selected_prize #1 to 10, #2 to
     * 100, #3 to 500 and any other value to 1000. Parse failures of the payload are dropped
     * silently.
     */
    private fun startGameInfo() {
        CoroutineScope(Dispatchers.IO).launch {
            getMSocket()?.on("one-to-room:game-sos-info-updated") {
                runCatching {
                    JSONObject(it[0].toString().trim())
                }.onSuccess { jsonObject ->
                    val data = RoomMessageResponse(
                        null,
                        false,
                        null,
                        jsonObject.optString("player_1").toInt(),
                        "60 ثانية",
                        "بدا اللعبة  " + "X" + when (jsonObject.optString("selected_prize")) {
                            "#1" -> "10"
                            "#2" -> "100"
                            "#3" -> "500"
                            else -> "1000"
                        },
                        null,
                        null,
                        null,
                        usersHashmap?.get(jsonObject.optString("player_1")),
                        usersHashmap?.get(jsonObject.optString("player_2")),
                        true,
                        jsonObject.optString("id"),
                        jsonObject.optBoolean("started"),
                        jsonObject.optBoolean("finish"),
                        jsonObject.optString("selected_prize"),
                        jsonObject.optInt("winner"),
                        messageType = MESSAGE_TYPE.GAME
                    )
                    // A game that has started or finished replaces its earlier chat entry with the
                    // same gameID. A game that has neither started nor finished is appended as a
                    // new entry.
                    try {
                        if (data.gameFinish || data.gamesStart) {
                            if (!chatLiveData.value.isNullOrEmpty()) {
                                for ((index, dataItem) in chatLiveData.value!!.withIndex()) {
                                    if (dataItem.isGame && dataItem.gameID == data.gameID) {
                                        chatLiveData.value?.set(index, data)
                                        setMessageUpdated()
                                        break
                                    }
                                }

                                // Only a start appends a SosGame. The list is posted only if it
                                // was empty before; later games are added to the same list object
                                // the LiveData already holds, with no new post.
                                if (data.gamesStart) {
                                    val sosList = sosGameLiveData.value ?: arrayListOf()
                                    val setEmpty = sosList.isEmpty()
                                    sosList.add(
                                        SosGame(
                                            data.senderUser,
                                            data.receiverUser,
                                            jsonObject.optInt("winner"),
                                            game2 = jsonObject.optString("player_2_bid"),
                                            game1 = jsonObject.optString("player_1_bid"),
                                        )
                                    )
                                    if (setEmpty) sosGameLiveData.postValue(sosList)
                                }



                            }
                        } else {
                            // This path caps the chat at 49 entries. At 49 the oldest entry is
                            // removed before the add, so the size goes 49, then 48, then 49 again.
                            val chatRoomMessagesSize = chatLiveData.value?.size ?: 0
                            if (chatRoomMessagesSize >= 49) chatLiveData.value?.removeAt(
                                0
                            )
                            chatLiveData.value?.add(data)
                            setMessageUpdated()
                        }
                    } catch (error: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * The payload is the id of the user who left. If it is the stored user's own id, the service
     * leaves the room and broadcasts ACTION_BLOCKED to ROOM_BROADCAST_RECEIVER. Any other id is
     * removed from usersLiveData.
     */
    private fun startOneLeftRoom() {
        CoroutineScope(Dispatchers.IO).launch {
            getMSocket()?.on("one-to-room:left") {

                runCatching {
                    it[0].toString().trim()
                }.onSuccess { jid ->
                    if (jid == SharedHelper.getInt(this@RoomService, SharedHelper.ID).toString()) {
                        val uid = currentRoomLiveData.value?.uid
                        this@RoomService.leaveRoom(uid)
                        // The broadcast goes out on the main dispatcher after leaveRoom has
                        // returned and has started clearing the shared state.
                        CoroutineScope(Dispatchers.Main).launch {
                            sendBroadcast(Intent("ROOM_BROADCAST_RECEIVER").putExtra("ACTION_TYPE", "ACTION_BLOCKED"))
                        }
                    } else {
                        try {
                            // break follows the remove, so the iterator is never advanced after
                            // the set has changed. A null user set throws here and is caught.
                            for (user in usersLiveData.value!!) {
                                if (jid == user.id.toString()) {
                                    usersLiveData.value?.remove(user)
                                    break
                                }
                            }
                        } catch (ignore: Throwable) {
                        }
                        // The same set object is posted again so observers re-read it.
                        usersLiveData.postValue(usersLiveData.value)
                    }
                }

            }
        }
    }

    /**
     * Handles one user joining. The user is added to the id map, which startGameInfo uses to
     * resolve players, and to the user set. Any entrance effects are broadcast, and a join notice
     * is added to the chat.
     */
    private fun startOneJoinRoom() {
        CoroutineScope(Dispatchers.IO).launch {
            getMSocket()?.on("one-to-room:joined") {

                if (it == null || it.isEmpty()) return@on
                runCatching {
                    if (!isJsonObjectValid(it[0].toString())) return@runCatching null
                    parseUser(JSONObject(it[0].toString().trim()))
                }.onSuccess { user ->
                    if (user != null) {
                        if (usersHashmap == null) {
                            usersHashmap = HashMap()
                        }
                        usersHashmap?.put(user.id.toString(), user)

                        if (usersLiveData == null) usersLiveData = MutableLiveData()
                        usersLiveData.value?.add(user)
                        usersLiveData.postValue(usersLiveData.value)

                        // Each effect plays only when its preference is not true, so any other
                        // value lets it play. Errors while sending the effect are swallowed.
                        if (user.effect != null && user.effect?.gifPath?.isNotEmpty() == true) {
                            try {
                                if (SharedHelper.getBoolean(
                                        this@RoomService,
                                        SharedHelper.GIFTEFFECT
                                    ) != true
                                ) {
                                    val intent =
                                        Intent("SVGA_PLAYER_ACTION")
                                    intent.putExtra("SVGA_LINK", user.effect!!.gifPath)
                                    sendBroadcast(intent)
                                }
                            } catch (ignore: Throwable) {
                            }
                        }

                        if (user.entering_effect != null && user.entering_effect?.image_path?.isNotEmpty() == true) {
                            try {
                                if (SharedHelper.getBoolean(
                                        this@RoomService,
                                        SharedHelper.ENTERINGEFFECT
                                    ) != true
                                ) {
                                    val intent =
                                        Intent("USER_ENTER_EFFECT")
                                    intent.putExtra("USER_NAME", user.name)
                                    intent.putExtra("USER_IMAGE", user.currentProfileImageUrl)
                                    intent.putExtra(
                                        "IMAGE_PATH",
                                        user.entering_effect?.image_path
                                    )
                                    if (SharedHelper.getBoolean(
                                            applicationContext,
                                            SharedHelper.ENTERINGEFFECT
                                        ) != true
                                    )
                                        sendBroadcast(intent)

                                }
                            } catch (ignore: Throwable) {
                            }
                        }

                        try {
                            // This uses the same 49-entry cap as startGameInfo, then appends a
                            // USER_ENTER line made of the user's name and the joined_room string.
                            if (chatLiveData == null) chatLiveData = MutableLiveData(arrayListOf())
                            if ((chatLiveData.value?.size ?: 0) >= 49) chatLiveData.value?.removeAt(
                                0
                            )
                            chatLiveData.value?.add(
                                RoomMessageResponse(
                                    senderUser = user,
                                    text = user.name + " " + getString(R.string.joined_room),
                                    messageType = MESSAGE_TYPE.USER_ENTER,
                                )
                            )

                            setMessageUpdated()
                        } catch (ignore: Throwable) {
                        }
                    }
                }

            }
        }
    }

    /**
     * Removes every room listener by event name, including message-read from
     * startMessageSeenListener. The disconnect handler removes the one-to-one and PK listeners
     * separately.
     */
    private fun offAllEvents() {
        mSocket?.off("one-to-room:participants-refreshed")
        mSocket?.off("one-to-room:heart-beat-sent")
        mSocket?.off("one-to-room:chairs-refreshed")
        mSocket?.off("one-to-room:disco-set")
        mSocket?.off("one-to-room:fill-chair-requested")
        mSocket?.off("one-to-room:message-sent")
        mSocket?.off("one-to-room:message-cleared")
        mSocket?.off("one-to-room:room-info-updated")

        mSocket?.off("one-to-room:joined")
        mSocket?.off("one-to-room:left")
        mSocket?.off("one-to-room:game-sos-info-updated")
        mSocket?.off("one-to-room:emoji-sent")
        mSocket?.off("one-to-room:game-lucky-bags-loaded")
        mSocket?.off("one-to-room:game-lucky-bags-used")
        mSocket?.off("one-to-room:game-lucky-bags-broadcasted")
        mSocket?.off("one-to-room:message-read")
    }


    /**
     * The clear runs on the main thread because setValue may only be called there. Assigning the
     * same list back makes observers see the list that clear() emptied in place.
     */
    private fun onClear() {
        runCatching {
            mSocket?.on("one-to-room:message-cleared") {
                GlobalScope.launch(Dispatchers.Main) {
                    chatLiveData.value?.clear()
                    chatLiveData.value = chatLiveData.value
                }
            }
        }.onFailure { it.logE("islam", "clearText") }
    }

    /**
     * The socket is created before the receiver is registered. Commands that arrive while the
     * socket is null are dropped by the ?. calls.
     */
    override fun onCreate() {
        super.onCreate()
        connectSocket()
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            IntentFilter("SOCKET_RECEIVER"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        agoraPlayerServices.joinToChannel()
    }

    /**
     * START_REDELIVER_INTENT asks the system to restart the service and redeliver the last intent
     * if the process is killed. A new GeneralChannelHelper is built on every start command.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        generalChannel = GeneralChannelHelper(this)
        return START_REDELIVER_INTENT
    }

    private fun offMessageOneToOne() {
        mSocket?.off("one-to-one:message-sent")
    }

    /**
     * Stores each incoming direct message in the local database: the chat row, the sender unless
     * it is the stored user, and the conversation summary. If no conversation row exists, one is
     * created with 0 unread and read back, so the first message leaves numberUnRead at 1. Payloads
     * that are not valid JSON are ignored.
     */
    private fun startOnMessageOneToOne() {
        mSocket?.on("one-to-one:message-sent") {
            if (!isJsonObjectValid(it[0].toString())) return@on
            val jsonObject = JSONObject(it[0].toString())
            val conversation = jsonObject.optString("conversation")
            val value = jsonObject.optString("value")
            val type = jsonObject.optString("type")
            val createdAt = jsonObject.optString("created_at")
            val receiverID = jsonObject.optInt("receiver_id")
            val senderID = jsonObject.optInt("sender_id")
            val uid = jsonObject.optString("uid")
            val chat = ChatDataItem(null, conversation, uid, receiverID, senderID, null, createdAt, type, value)

            val senderImage = jsonObject.optJSONObject("meta")?.optString("sender_image") ?: ""
            val senderName = jsonObject.optJSONObject("meta")?.optString("sender_name") ?: ""
            val senderGender = jsonObject.optJSONObject("meta")?.optString("sender_gender") ?: ""

            val senderUser = UserTable(
                jsonObject.getInt("sender_id"),
                senderGender,
                senderImage,
                senderName
            )
            AppDatabase.getDB(this)?.insertChat(chat)
            // The stored user's own profile is not saved as a sender.
            if (senderUser.userId != getUserID(this)) {
                AppDatabase.getDB(this)?.insertUser(senderUser)
            }

            chat.conversation?.let { uid ->
                var conversationsTable = AppDatabase.getDB(this)?.getConversationByUID(uid)
                if (conversationsTable == null) {
                    AppDatabase.getDB(this)
                        ?.addNewConversations(ConversationsTable(uid = uid, numberUnRead = 0))
                    conversationsTable = AppDatabase.getDB(this)?.getConversationByUID(uid)
                }
                // Fields missing from the message fall back to empty text or -1 before the row is
                // updated.
                if (conversationsTable != null) {
                    conversationsTable.numberUnRead = conversationsTable.numberUnRead + 1
                    conversationsTable.lastMessage = chat.value ?: ""
                    conversationsTable.lastMessageCreatedAt = chat.createdAt ?: ""
                    conversationsTable.lastMessageType = chat.type ?: ""
                    conversationsTable.senderID = chat.senderId ?: -1
                    conversationsTable.receiverId = chat.receiverId ?: -1
                }
                if(conversationsTable != null)
                    AppDatabase.getDB(this)?.updateConversation(conversationsTable)
            }
        }
    }

    /**
     * Reads the sender's name, id, gender and image from preferences on an IO coroutine and sends
     * them as meta. The one-to-one listener reads sender_name, sender_image and sender_gender from
     * that same meta.
     */
    private fun sendOneToOneMessage(conversation: String, type: String, value: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val `object` = JSONObject()
            val meta = JSONObject()
            meta.put("sender_name", SharedHelper.getString(this@RoomService, SharedHelper.NAME))
            meta.put("sender_id", SharedHelper.getInt(this@RoomService, SharedHelper.ID))
            meta.put("sender_gender", SharedHelper.getString(this@RoomService, SharedHelper.GENDER))
            meta.put("sender_image", SharedHelper.getString(this@RoomService, SharedHelper.PROFILE_URL))
            `object`.put("conversation", conversation)
            `object`.put("type", type)
            `object`.put("value", value)
            `object`.put("meta", meta)
            getMSocket()?.emit("one-to-one:message-send", `object`)
        }

    }

    /**
     * Both ACTION_CLOSE_CHAIR and ACTION_OPEN_CHAIR come here with one chair order. The event
     * toggles the chair, so the same payload serves both.
     */
    private fun closeChair(chairNumber: ArrayList<Int>) {
        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("chair_number", chairNumber)
        mSocket?.emit("one-to-room:toggle-close-chair", `object`)
    }

    /**
     * Collects open chairs that have no occupant and sends them in one toggle; a user_id that is
     * null, empty or contains "null" counts as empty. For example, chair 0 open and empty, chair 1
     * taken and chair 2 closed and empty give [0]. If no chair matches, an empty list is still
     * sent.
     */
    private fun closeAllChairs() {
        val chairNumber = arrayListOf<Int>()
        chairsLiveData.value?.forEach {
            if (!it.closed && (it.user_id.isNullOrEmpty() || it.user_id.toString()
                    .contains("null"))
            ) chairNumber.add(it.order)
        }
        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("chair_number", chairNumber)
        mSocket?.emit("one-to-room:toggle-close-chair", `object`)
    }

    /**
     * The mirror of closeAllChairs, collecting only closed, empty chairs. With the same three
     * chairs, this sends [2]. Taken chairs are never included.
     */
    private fun openAllChairs() {
        val chairNumber = arrayListOf<Int>()
        chairsLiveData.value?.forEach {
            if (it.closed && (it.user_id.isNullOrEmpty() || it.user_id.toString()
                    .contains("null"))
            ) chairNumber.add(it.order)
        }
        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("chair_number", chairNumber)
        mSocket?.emit("one-to-room:toggle-close-chair", `object`)
    }

    /**
     * A missing CHAIR_ORDER extra is sent as -1, unchanged.
     */
    private fun pickChair(chairNumber: Int) {
        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("chair_number", chairNumber)
        mSocket?.emit("one-to-room:fill-chair", `object`)
    }

    /**
     * Toggles the mute state of the given chair in the current room.
     */
    private fun muteChair(chairNumber: Int) {
        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("chair_number", chairNumber)
        mSocket?.emit("one-to-room:toggle-mute-chair", `object`)
    }

    /**
     * user_id is left out when the extra was missing (-1), so the payload then names only the
     * room.
     */
    private fun leaveChair(userID: Int) {
        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        if (userID != -1) `object`.put("user_id", userID)
        mSocket?.emit("one-to-room:leave-chair", `object`)
    }

    /**
     * Builds the TLS OkHttp client and a websocket-only Socket.IO connection that identifies the
     * user in its query. It then connects and attaches the pong keep-alive and the connect and
     * disconnect handlers.
     */
    private fun connectSocket() {
        val options = IO.Options()
        // The TLS context uses the platform default trust managers from the field initializer. The
        // first one is cast to X509TrustManager because OkHttp's sslSocketFactory needs both the
        // factory and that manager.
        val sslCtx = SSLContext.getInstance("TLS")
        sslCtx.init(null, trustManagers, null)

        val client = OkHttpClient.Builder()
            .sslSocketFactory(sslCtx.socketFactory, trustManagers[0] as X509TrustManager)
            .build()

        // default settings for all sockets
        options.transports = arrayOf("websocket")
        // Both the call factory and the websocket factory use this client, so its TLS setup covers
        // either path.
        options.callFactory = client
        options.webSocketFactory = client
        // The stored user id travels in the connection query string.
        options.query = "user_id=${SharedHelper.getInt(this, SharedHelper.ID)}"

        mSocket = IO.socket(getString(R.string.server_url), options)
        mSocket?.apply {
            // The client tries to reconnect up to 100 times, 1000 ms apart.
            io().reconnectionDelay(1000)
            io().reconnectionAttempts(100)
            // connect() returns the socket it was called on, so mSocket still points at the same
            // instance.
            mSocket = connect()
            // Each pong is answered with ping and pingoo, the network is checked again for a VPN,
            // and a partial wake lock is taken. The wake lock releases itself after 60000 ms, so
            // the CPU stays awake between heartbeats.
            on("pong") {
                mSocket?.emit("ping", JSONObject())
                mSocket?.emit("pingoo", JSONObject())
                keepConnectionAlive()
                try {
                    val pm =
                        getSystemService(Context.POWER_SERVICE) as PowerManager
                    val mWakeLock = pm.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        this@RoomService.javaClass.name
                    )
                    mWakeLock.acquire(60000L)
                } catch (ignore: Throwable) {
                }
            }
        }

        // Attaches the connect and disconnect handlers to the newly created socket.
        initSocketIO()
    }

    /**
     * Keeps currentRoomLiveData in step with room-info-updated payloads, including the supervisors
     * split into one super admin and a set of sub admins. Any error during the update is
     * swallowed.
     */
    private fun startInfoListener() {
        CoroutineScope(Dispatchers.IO).launch {
            getMSocket()?.on("one-to-room:room-info-updated") {
                if (it == null || it.isEmpty()) return@on

                try {

                    if (isJsonObjectValid(it[0].toString())) {
                        val jsonObject = JSONObject(it[0].toString())
                        if (currentRoomLiveData == null) currentRoomLiveData = MutableLiveData()

                        // An entry with is_admin 1 becomes the super admin, and if there are
                        // several, the last one wins. Every other entry goes into subAdmins. For
                        // example, [{id:5,is_admin:1},{id:8,is_admin:0}] gives superAdmin 5 and
                        // subAdmins {8}. With no admin entry, superAdmin stays -1.
                        val supervisors = jsonObject.optJSONArray("supervisors")
                        val subAdmins = hashSetOf<Int>()
                        var superAdmin = -1
                        (0 until (supervisors?.length() ?: 0)).forEach { i ->
                            val obj = supervisors?.getJSONObject(i)
                            if (obj != null && obj.getInt("is_admin") == 1) superAdmin = obj.optInt("id")
                            else subAdmins.add(obj?.optInt("id") ?: -1)
                        }

                        // The first payload creates the Room. Later payloads overwrite fields of
                        // the existing object and post it again, so fields this listener never
                        // sets keep their values.
                        if (currentRoomLiveData.value == null)
                            currentRoomLiveData.postValue(
                                Room(
                                    name = jsonObject.optString("name"),
                                    uid = jsonObject.optString("uid"),
                                    cup = jsonObject.optString("cup"),
                                    promotionalImagePath = jsonObject.optString("promotional_image"),
                                    isKarizmaOpen = jsonObject.optBoolean("karizma_calculator_open"),
                                    isLocked = jsonObject.optBoolean("is_locked"),
                                    theme = ThemeDataItem(imagePath = jsonObject.optString("theme_path"), id = jsonObject.optInt("theme_id")),
                                    chair_theme = jsonObject.optString("chair_theme_path"),
                                    id = jsonObject.optInt("id"),
                                    disco = jsonObject.optInt("disco"),
                                    messagingActive = jsonObject.opt("messaging_active") as Boolean,
                                    roomType = jsonObject.optString("type"),
                                    game_price = jsonObject.optInt("game_price"),
                                    superAdmin = superAdmin,
                                    subAdmins = subAdmins,
                                )
                            )
                        else {
                            val room = currentRoomLiveData.value
                            room?.name =
                                jsonObject.optString("name")
                            room?.uid =
                                jsonObject.optString("uid")
                            room?.cup =
                                jsonObject.optString("cup")
                            room?.promotionalImagePath =
                                jsonObject.optString("promotional_image")
                            room?.isKarizmaOpen =
                                jsonObject.optBoolean("karizma_calculator_open")
                            room?.isLocked = jsonObject.optBoolean("is_locked")
                            room?.theme = ThemeDataItem(
                                imagePath = jsonObject.optString("theme_path"),
                                id = jsonObject.optInt("theme_id")
                            )
                            room?.chair_theme =
                                jsonObject.optString("chair_theme_path")
                            room?.id = jsonObject.optInt("id")
                            room?.disco = jsonObject.optInt("disco")
                            // The cast throws when messaging_active is missing or not a boolean.
                            // The catch then drops the rest of the update, but fields already
                            // written above stay changed.
                            room?.messagingActive =
                                jsonObject.opt("messaging_active") as Boolean
                            room?.roomType = jsonObject.optString("type")

                            room?.game_price = jsonObject.optInt("game_price")
                            room?.superAdmin = superAdmin
                            room?.subAdmins = subAdmins

                            currentRoomLiveData.postValue(currentRoomLiveData.value)
                        }

                    }
                } catch (ignore: Throwable) {
                }
            }
        }
    }

    /**
     * Handles the whole participant list as a JSON array. Each user is added to the id map and to
     * the set, and the set is posted after every element. Payloads that are not arrays are
     * ignored.
     */
    private fun startParticipantsListener() {
        CoroutineScope(Dispatchers.IO).launch {
            getMSocket()?.on("one-to-room:participants-refreshed") {
                if (it == null || it.isEmpty()) return@on

                try {

                    if (isJsonArrayValid(it[0].toString())) {
                        val msg = JSONArray(it[0].toString())
                        for (i in 0 until msg.length()) {
                            val jsonObject = msg.getJSONObject(i)
                            val user = parseUser(jsonObject)

                            if (usersHashmap == null) {
                                usersHashmap = HashMap()
                            }

                            usersHashmap?.put(user.id.toString(), user)

                            usersLiveData.value?.add(user)
                            usersLiveData.postValue(usersLiveData.value)
                        }
                    }
                } catch (ignore: Throwable) {
                }
            }
        }
    }

    /**
     * Gson maps the JSON onto User. chat_box is then derived from chatBoxApi's id, and 1 is used
     * when there is no chatBoxApi.
     */
    fun parseUser(jsonObject: JSONObject): User {

        val user = Gson().fromJson(jsonObject.toString(), User::class.java)

        user.chat_box = SocketEventsHelper.getChatBox(user.chatBoxApi?.id ?: 1)
        return user
    }

    /**
     * Empty payloads are skipped. Otherwise the payload goes to updateChairs on an IO coroutine.
     */
    private fun startChairsListener() {
        mSocket?.on("one-to-room:chairs-refreshed") {
            if (it == null || it.isEmpty()) return@on
            CoroutineScope(Dispatchers.IO).launch { this@RoomService.updateChairs(it) }
        }
    }

    /**
     * Returns an empty string when there is no chair list or the index is out of range.
     */
    fun getLastEmotionOf(index: Int): String {
        return try {
            chairsLiveData.value?.get(index)?.emotion ?: ""
        } catch (ignore: Throwable) {
            ""
        }
    }

    /**
     * Rejoins the Agora channel on every call. It then sets the speaker role when the user holds a
     * chair, otherwise the listener role. Mute state is applied only for speakers.
     */
    fun updateMicStatus() {
        agoraPlayerServices.joinToChannel()
        if (isCurrentUserHasChair == true) {
            agoraPlayerServices.updateClientRole(
                userstate = AgoraPlayerServices.USER_STATE.SPEAKER
            )
            Log.d("islam", "updateMicStatus isResumed :  " + AgoraPlayerServices.isResumed)

            // The condition holds for any non-null isResumed, including false. Only a null
            // isResumed reaches the muteUser branch.
            if (AgoraPlayerServices.isResumed == true || AgoraPlayerServices.isResumed != null) {
                Log.d("islam", "updateMicStatus isResumed 1:  " + AgoraPlayerServices.isResumed)

                isCurrentUserMuted?.let { agoraPlayerServices.muteUserAudio(it) }
            } else{
                Log.d("islam", "updateMicStatus isResumed 2 :  " + AgoraPlayerServices.isResumed)

                isCurrentUserMuted?.let { agoraPlayerServices.muteUser(it) }
            }

        } else {

            agoraPlayerServices.updateClientRole(
                userstate = AgoraPlayerServices.USER_STATE.LISTENER
            )
        }
    }

    /**
     * Each message-sent payload goes to messagesListenerUpdate on its own IO coroutine.
     */
    private fun startMessagesListener() {
        mSocket?.on("one-to-room:message-sent") {
            CoroutineScope(Dispatchers.IO).launch {
                messagesListenerUpdate(it, this@RoomService)
            }
        }
    }

    /**
     * Chat changes are made in place on chatLiveData's list, so this broadcast is how screens
     * learn of them when no new value is posted.
     */
    fun setMessageUpdated() {
        sendBroadcast(Intent("ACTION_MESSAGE_ADDED"))
    }

    /**
     * Sent as a room message with empty text and the emoji under meta. Null or empty input sends
     * nothing.
     */
    private fun sendRoomEmojie(emojie: String?) {
        if (emojie.isNullOrEmpty()) return
        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("is_gift", false)
        `object`.put("decoration_id", null)
        `object`.put("gift_count", 0)
        `object`.put("to_user", null)
        val meta = JSONObject()
        `object`.put("text", "")
        meta.put("emoji", emojie)
        `object`.put("meta", meta)

        `object`.toString().logD("islam", "send emotion to room")
        mSocket?.emit("one-to-room:message-send", `object`)
    }

    /**
     * Asks the server to clear the current room's messages. The local list is emptied when the
     * message-cleared event arrives in onClear.
     */
    private fun clearText() {
        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        mSocket?.emit("one-to-room:message-clear", `object`)
    }

    /**
     * A null or empty text sends the fixed text "lucky number" with the three numbers and the dice
     * number in meta. For example, null, 3, 5, 1, 0 gives meta number1=3, number2=5, number3=1,
     * diceNumber=0. Any other text is sent alone, and the numbers are ignored.
     */
    private fun sendRoomMessage(
        text: String?, number1: Int, number2: Int, number3: Int, diceNumber: Int?
    ) {
        val `object` = JSONObject()
        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("is_gift", false)
        `object`.put("decoration_id", null)
        `object`.put("gift_count", 0)
        `object`.put("to_user", null)
        if (text.isNullOrEmpty()) {
            `object`.put("text", "lucky number")
            val meta = JSONObject()
            meta.put("number1", number1)
            meta.put("number2", number2)
            meta.put("number3", number3)
            meta.put("diceNumber", diceNumber)
            `object`.put("meta", meta)
        } else
            `object`.put("text", text)
        `object`.toString().logD("islam", "send message to room")
        mSocket?.emit("one-to-room:message-send", `object`)
    }

    /**
     * The recipients' ids go under to_user, with is_gift true and an empty text.
     */
    private fun sendGift(count: Int, decorationID: Int, toUser: ArrayList<Int>) {
        val `object` = JSONObject()

        `object`.put("room", currentRoomLiveData.value?.uid)
        `object`.put("is_gift", true)
        `object`.put("decoration_id", decorationID)
        `object`.put("gift_count", count)
        `object`.put("to_user", toUser)
        `object`.put("text", "")

        Log.d("islam", "sendGift : " + `object` + " ")

        mSocket?.emit("one-to-room:message-send", `object`)
    }

    /**
     * Emits the current room uid, read when the coroutine runs, as the join payload.
     */
    private fun joinToRoom() {
        CoroutineScope(Dispatchers.IO).launch {
            val `object` = JSONObject()
            `object`.put("room", currentRoomLiveData.value?.uid)
            getMSocket()?.emit("one-to-room:join", currentRoomLiveData.value?.uid)
        }
    }

    /**
     * With a null or -1 user id, this call resolves to the single-argument overload, which makes
     * this user leave and tears down local state. With a real id, it only emits leave naming that
     * user and keeps all local state.
     */
    private fun leaveRoom(oldId: String?, userID: Int? = null) {
        if (userID == null || userID == -1) leaveRoom(oldId)
        else {
            val `object` = JSONObject()
            `object`.put("room", oldId)
            `object`.put("user_id", userID)
            mSocket?.emit("one-to-room:leave", `object`)
        }
    }

    /**
     * Does nothing for a null or empty id. stopForeground(true) also removes the service
     * notification.
     */
    private fun leaveRoom(oldId: String?) {
        if (oldId.isNullOrEmpty()) return
        val `object` = JSONObject()
        `object`.put("room", oldId)
        mSocket?.emit("one-to-room:leave", `object`)
        stopForeground(true)

        agoraPlayerServices.leaveCurrentChannel()
        clearData()
    }

    /**
     * Only keepConnectionAlive writes this, and it starts false. An empty network list leaves it
     * at its last value, so a first check that finds no networks clears the stored user.
     */
    private var keepAgoraAlive = false

    /**
     * Called on every pong. keepAgoraAlive is false as soon as any network in the list reports a
     * VPN transport. False clears the stored user and reports
     * the account blocked. Any exception is swallowed, including the one from a network with no
     * capabilities, and nothing is changed.
     */
    private fun keepConnectionAlive() {
        try {
            // With no application context, the account is reported blocked but the stored user is
            // not cleared.
            if (applicationContext == null) {
                SocketEventsHelper.sendAccountBlocked(this)
                return
            }
            val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager

            val allNetworks: Array<Network> = cm.getAllNetworks()
            for (network in allNetworks) {
                val networkCapabilities: NetworkCapabilities? = cm.getNetworkCapabilities(network)
                keepAgoraAlive = !networkCapabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                if (!keepAgoraAlive) break
            }
            if (!keepAgoraAlive) {
                SharedHelper.clearUser(this)
                SocketEventsHelper.sendAccountBlocked(this)
            }

        } catch (ignore: Exception) {
        }
    }

    /**
     * Handles broadcast lucky-bag games. The intent is built first but sent only inside the amount
     * check.
     */
    private fun startUsedLuckyBagBroadcasted() {
        mSocket?.on("one-to-room:game-lucky-bags-broadcasted") {
            if (!isJsonObjectValid(it[0].toString())) return@on
            val jsonObject = JSONObject(it[0].toString())
            val intent = Intent("LUCKY_GAME_START")
            intent.putExtra("data", jsonObject.toString().trim())

            val model =
                Gson().fromJson(
                    jsonObject.toString().trim(),
                    LuckyGameModels::class.java
                )

            // Only amounts above 7000 count. 7000 adds nothing, while 7001 adds a LUCKY chat entry
            // with the sender's name and image and sends LUCKY_GAME_START.
            if (jsonObject.optInt("amount") > 7000) {
                chatLiveData.value?.add(
                    RoomMessageResponse(
                        senderUser = User(
                            name = model.sender?.name,
                            currentProfileImageUrl = model.sender?.image
                        ),
                        text = "",
                        messageType = MESSAGE_TYPE.LUCKY
                    )
                )
                setMessageUpdated()
                sendBroadcast(intent)
            }
        }
    }

    /**
     * Forwards each lucky-bags-used payload unchanged as a LUCKY_GAME_USED broadcast.
     */
    private fun startUsedLuckyBag() {
        mSocket?.on("one-to-room:game-lucky-bags-used") {
            if (!isJsonObjectValid(it[0].toString())) return@on
            val jsonObject = JSONObject(it[0].toString())
            val intent = Intent("LUCKY_GAME_USED")
            intent.putExtra("data", jsonObject.toString())
            sendBroadcast(intent)
            Log.d("islam", "startUsedLuckyBag USED:  $jsonObject")
        }
    }

    /**
     * Handles each lucky-bags-loaded payload and picks between a banner and a chat entry by its
     * amount.
     */
    private fun loadLuckyGame() {
        getMSocket()?.on("one-to-room:game-lucky-bags-loaded") {
            if (!isJsonObjectValid(it[0].toString())) return@on
            val jsonObject = JSONObject(it[0].toString())
            // 10000 or more goes to a banner through ROOM_RECEIVER. 9999 or less becomes a LUCKY
            // chat entry plus LUCKY_GAME_START. LUCKY_GAME_START_DATA is sent in both cases.
            if (jsonObject.optInt("amount") >= 10000) {
                val intent = Intent("ROOM_RECEIVER")
                intent.putExtra("ACTION_TYPE", "LUCKY_GAME_USED_BANNAR")
                intent.putExtra("data", jsonObject.toString())
                sendBroadcast(intent)
            } else {
                val model =
                    Gson().fromJson(
                        jsonObject.toString().trim(),
                        LuckyGameModels::class.java
                    )
                chatLiveData.value?.add(
                    RoomMessageResponse(
                        senderUser = User(
                            name = model.sender?.name,
                            currentProfileImageUrl = model.sender?.image
                        ),
                        text = "",
                        messageType = MESSAGE_TYPE.LUCKY
                    )
                )
                setMessageUpdated()
                val intent = Intent("LUCKY_GAME_START")
                intent.putExtra("data", jsonObject.toString().trim())
                sendBroadcast(intent)
            }

            val intent = Intent("LUCKY_GAME_START_DATA")
            intent.putExtra("data", jsonObject.toString())
            sendBroadcast(intent)
            Log.d("islam", "startUsedLuckyBag LOADED:  $jsonObject")
        }
    }

    /**
     * Ties listener setup to the connection state. Connect registers every listener and sets
     * isSocketConnected to true. Disconnect removes those listeners, sets it to false and clears
     * the PK state.
     */
    private fun initSocketIO() {
        mSocket?.apply {
            on(Socket.EVENT_CONNECT_ERROR) {
            }
            on(Socket.EVENT_CONNECT) {
                onAllEvents()
                startOnMessageOneToOne()
                startMessageSeenListener()
                startOnPK()

                isSocketConnected = true
                mSocket?.emit("ping", JSONObject())

                Log.d("islam", "initSocketIO: connected")
            }

            on(Socket.EVENT_DISCONNECT) {
                offAllEvents()
                isSocketConnected = false
                offMessageOneToOne()
                off("one-to-room:pk-updated")
                // setValue needs the main thread, so the reset is launched there.
                CoroutineScope(Dispatchers.Main).launch { pkMutableLiveData.value = null }

            }
            on("reconnect") {
            }
            on("reconnect_error") {
            }
            on("reconnect_failed") {
            }
            on("connect_timeout") {
            }
        }
    }

    /**
     * A null first argument is ignored. Valid JSON is mapped by Gson into PkResponseModel and
     * posted, and the disconnect handler sets it back to null.
     */
    private fun startOnPK() {
        mSocket?.on("one-to-room:pk-updated") {
            if (it[0] == null) return@on
            if (isJsonObjectValid(it[0].toString().trim())) {
                val data = Gson().fromJson(
                    it[0].toString().trim(),
                    PkResponseModel::class.java
                )
                pkMutableLiveData.postValue(data)
            }
        }
    }

    private fun startMessageSeenListener() {
        mSocket?.on("one-to-room:message-read") {
            if (!isJsonObjectValid(it[0].toString())) return@on
            JSONObject(it[0].toString())
        }
    }

    /**
     * Triggered by the ACTOIN_READ_MESSAGE action. Missing extras are sent as empty strings.
     */
    private fun setMessageRead(messageUid: String, conversation: String) {
        val jsonObject = JSONObject()
        jsonObject.put("uid", messageUid)
        jsonObject.put("conversation", conversation)
        mSocket?.emit("one-to-room:message-read", jsonObject)
    }

    /**
     * Resets the room state in the companion object. The postValue changes reach the LiveData
     * later on the main thread, while usersHashmap and the two mic flags change at once.
     */
    private fun clearData() {
        usersLiveData.postValue(HashSet())
        pkMutableLiveData.postValue(null)
        usersHashmap = null
        currentRoomLiveData.postValue(null)
        chairsLiveData.postValue(arrayListOf())
        chatLiveData.postValue(arrayListOf())
        isCurrentUserHasChair = null
        sosGameLiveData.postValue(null)
        isCurrentUserMuted = null
        discoModeLiveData.postValue(null)
    }

    /**
     * Leaves voice, emits s-disconnect, closes the socket, clears room state and leaves the
     * general channel. isSocketConnected goes back to null. Errors from unregisterReceiver are
     * swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        agoraPlayerServices.leaveCurrentChannel()
        mSocket?.emit("s-disconnect", JsonObject())
        mSocket?.disconnect()
        mSocket = null
        clearData()

        generalChannel?.leave()
        generalChannel = null
        isSocketConnected = null
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Runs the same voice, socket and state teardown as onDestroy before delegating to the
     * platform.
     */
    override fun stopService(name: Intent?): Boolean {

        agoraPlayerServices.leaveCurrentChannel()
        mSocket?.emit("s-disconnect", JsonObject())
        mSocket?.disconnect()
        mSocket = null
        clearData()

        return super.stopService(name)
    }

    /**
     * Builds the ongoing notification that keeps the service in the foreground. Its title is the
     * current room's name, and its content text is the room's shortOverview.
     */
    fun startForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.app_name)
            createNotificationChannel(channelName)
        }

        val notificationBuilder = NotificationCompat.Builder(this, "Room")
        currentRoomLiveData.value?.promotionalImagePath?.apply {
            runCatching {
                // runBlocking makes the caller wait until applyImageUrl has finished with the
                // builder. runCatching swallows any failure, and the notification is then built
                // without the image.
                runBlocking {
                    applyImageUrl(this@apply, notificationBuilder)
                }
            }
        }


        // Priority -2 is the minimum priority used before Android O. From O on, the channel's
        // IMPORTANCE_MIN applies instead.
        val notification: Notification = notificationBuilder.setOngoing(true)
            .setSmallIcon(R.drawable.moon)
            .setContentTitle(currentRoomLiveData.value?.name)
            .setContentText(currentRoomLiveData.value?.shortOverview).setPriority(-2)
            .setCategory(Notification.CATEGORY_SERVICE).setSound(null).build()

        // 101 is the id of this foreground notification. stopForeground(true) in leaveRoom removes
        // it.
        startForeground(101, notification)
    }

    /**
     * The channel id "Room" must match the id passed to the builder. The channel has no sound, a
     * blue light and private visibility on the lock screen.
     */
    private fun createNotificationChannel(channelName: String) {
        val chan = NotificationChannel(
            "Room", channelName,
            NotificationManager.IMPORTANCE_MIN
        )
        chan.setSound(null, null)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)
    }

    // checks object json validation
    fun isJsonObjectValid(jsonObject: String?): Boolean {
        // The parsed object is thrown away. Any parse exception prints its stack trace and returns
        // false, and callers then parse the same text again.
        return try {
            JSONObject(jsonObject).toString()
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    // checks array json validation
    fun isJsonArrayValid(jsonArray: String?): Boolean {
        // Same check as isJsonObjectValid, for arrays. The participants listener uses it.
        return try {
            JSONArray(jsonArray).toString()
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    /**
     * Returning null makes the service unbindable.
     */
    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    /**
     * Holds room state shared across the process. Socket listeners change the lists in place or
     * post new values, and clearData resets them when a room is left.
     */
    companion object{
        /**
         * true after connect, false after disconnect, and null before the first connection and
         * after onDestroy.
         */
        var isSocketConnected: Boolean? = null
        /**
         * Keyed by the user id as text. Join and participant events fill it, and startGameInfo
         * reads it to resolve players.
         */
        var usersHashmap: HashMap<String, User>? = null
        var pkMutableLiveData = MutableLiveData<PkResponseModel?>(null)
        var usersLiveData = MutableLiveData(HashSet<User>())

        var currentRoomLiveData = MutableLiveData<Room?>()
        var chairsLiveData = MutableLiveData(ArrayList<ChairItem>())
        var chatLiveData = MutableLiveData(ArrayList<RoomMessageResponse>())

        /**
         * Holds SOS games once they start. startGameInfo adds to the same list object without
         * posting again.
         */
        var sosGameLiveData = MutableLiveData<ArrayList<SosGame>?>()
        /**
         * Holds the disco mode from startOnDiscoMode; clearData sets it to null.
         */
        var discoModeLiveData = MutableLiveData<Int?>()

        /**
         * Runs only when the chat list exists and is empty. Both inserts go to index 0, so the
         * generic welcome string ends up first and the room's own welcome message, when there is
         * one, second.
         */
        fun initFixedMessage(context: Context) {
            if (chatLiveData.value?.isEmpty() == true) {
                if (currentRoomLiveData.value?.welcomeMessage.isNullOrEmpty().not())
                    chatLiveData.value?.add(
                        0, RoomMessageResponse(
                            messageType = MESSAGE_TYPE.ROOM_OVERVIEW,
                            text = currentRoomLiveData.value?.welcomeMessage
                        )
                    )
                chatLiveData.value?.add(
                    0, RoomMessageResponse(
                        messageType = MESSAGE_TYPE.ROOM_OVERVIEW,
                        text = context.getString(R.string.welcome_message_room)
                    )
                )
            }
        }
    }

}
