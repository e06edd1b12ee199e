/*
 * Turns room, chat, game and music requests into broadcasts that other components of the same app
 * act on. Each sending method builds an Intent whose action names the target channel:
 * SOCKET_RECEIVER, ROOM_RECEIVER, MUSIC_RECEIVER or ROOM_BROADCAST_RECEIVER. It limits delivery to
 * the app's own package, puts the command under the ACTION_TYPE extra with any payload extras, and
 * sends it. The object keeps no state, so calls can come in any order. Only sendDice defers its
 * broadcast, and getChatBox is a pure lookup that sends nothing.
 */
package com.calvemex.lite.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.calvemex.lite.DICE_NUMBER
import com.calvemex.lite.base.TYPE_CLEAR_TEXT
import com.calvemex.lite.base.TYPE_DISABLE_AUDIO
import com.calvemex.lite.base.TYPE_ENABLE_AUDIO
import com.calvemex.lite.base.TYPE_KARIZMA_RESET
import com.calvemex.lite.base.TYPE_SEND_EMOJI
import com.calvemex.lite.base.TYPE_SEND_ROOM_MESSAGE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A helper class that contains socket events.
 */
object SocketEventsHelper {


    /**
     * Returns at once and broadcasts about one second later from a coroutine on the IO dispatcher.
     * The scope is created fresh on each call and nothing here cancels it, so the send happens
     * whether or not the caller is still alive. The dice value goes out as a
     * TYPE_SEND_ROOM_MESSAGE command under the DICE_NUMBER key, unlike sendDiceToChair.
     */
    fun sendDice(context: Context, number: Int): Unit = with(context) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            delay(1000) // Wait for 1 second
            // The coroutine captures context and uses it after the delay. setPackage keeps the
            // broadcast inside this app.
            val intent = Intent("SOCKET_RECEIVER").setPackage(context.packageName)
            intent.putExtra("ACTION_TYPE", TYPE_SEND_ROOM_MESSAGE)
            intent.putExtra(DICE_NUMBER, number)
            context.sendBroadcast(intent)
        }

    }

    /**
     * Returns a uniform value from 1 to 6 inclusive; the activity is not used.
     */
    fun generateRandomNumber(activity: Activity): Int = with(activity) {
        return (1..6).random()
    }

    /**
     * Shares TYPE_SEND_EMOJI with sendEmojiToChair, so a receiver can tell the two apart only by
     * whether the "dice" or the "emoji" extra is present.
     */
    fun sendDiceToChair(context: Context, dice: Int): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", TYPE_SEND_EMOJI)
        intent.putExtra("dice", dice)
        this.sendBroadcast(intent)
    }

    fun sendEmojiToChair(context: Context, emoji: String): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", TYPE_SEND_EMOJI)
        intent.putExtra("emoji", emoji)
        this.sendBroadcast(intent)
    }

    /**
     * Carries no payload. ACTION_TYPE values written as literals here and below are compared as
     * exact strings, so any change must be made identically on the receiving side.
     */
    fun sendRoomUpdate(context: Context): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_UPDATED")
        this.sendBroadcast(intent)
    }

    fun ClearText(context: Context): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", TYPE_CLEAR_TEXT)
        this.sendBroadcast(intent)
    }

    fun startDiscoMode(context: Context): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_START_DISCO_MODE")
        this.sendBroadcast(intent)
    }

    fun sendRestartSocket(context: Context): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_RESTART_SOCKET")
        this.sendBroadcast(intent)
    }


    /**
     * Unlike most methods, the payload keys here are lower-case ("message_id", "conversation").
     * The receiver must read them with exactly these names.
     */
    fun readMessage(context: Context, messageUid: String, conversation: String): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTOIN_READ_MESSAGE")
        intent.putExtra("message_id", messageUid)
        intent.putExtra("conversation", conversation)
        this.sendBroadcast(intent)
    }

    /**
     * Handler to stop disco mode
     */
    fun sendStopDiscoMode(context: Context): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_STOP_DISCO_MODE")
        this.sendBroadcast(intent)
    }

    /**
     * Handler to send emotions
     */
    fun sendEmotion(context: Context, int: String): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_SEND_EMOTION")
        intent.putExtra("EMOTION_ID", int)
        this.sendBroadcast(intent)
    }

    /**
     * Handler to send random heart
     */
    fun sendRandomHeart(context: Context): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_SEND_RANDOM_HEART")
        this.sendBroadcast(intent)
    }

    /**
     * Handler to join room
     */
    fun joinRoom(context: Context, roomID: String): Unit = with(context) {
        // Goes to ROOM_RECEIVER, while leaveRoom sends its ACTION_LEAVE on SOCKET_RECEIVER.
        // Joining and leaving are therefore handled by different receivers.
        val intent = Intent("ROOM_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_JOIN")
        intent.putExtra("ROOM_ID", roomID)
        this.sendBroadcast(intent)
    }

    /**
     * Handler to play music
     */
    fun playMusic(context: Context, id: Int): Unit = with(context) {
        // MUSIC_ID is an Int extra, so it must be read back as an int. The other music controls
        // below send only an ACTION_TYPE.
        val intent = Intent("MUSIC_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_PLAY_MUSIC")
        intent.putExtra("MUSIC_ID", id)
        this.sendBroadcast(intent)
    }

    /**
     * Handler to stop music
     */
    fun stopMusic(context: Context): Unit = with(context) {
        val intent = Intent("MUSIC_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_STOP_MUSIC")
        this.sendBroadcast(intent)
    }

    /**
     * Handler to pause & resume music
     */
    fun playPauseMusic(context: Context): Unit = with(context) {
        val intent = Intent("MUSIC_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_PAUSE_RESUME_MUSIC")
        this.sendBroadcast(intent)
    }

    /**
     * Handler to play the next music
     */
    fun nextMusic(context: Context): Unit = with(context) {
        val intent = Intent("MUSIC_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_NEXT_MUSIC")
        this.sendBroadcast(intent)
    }

    /**
     * Handler to play the previous music
     */
    fun prevMusic(context: Context): Unit = with(context) {
        val intent = Intent("MUSIC_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_PREV_MUSIC")
        this.sendBroadcast(intent)
    }


    /**
     * Uses ACTION_START_GAME, the same ACTION_TYPE as startSoSGame, but on SOCKET_RECEIVER and
     * with price and sign. The intent action, not the command string, decides which receiver
     * handles it.
     */
    fun startSosGame(context: Context, gamePrice: String, gameSign: String): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_START_GAME")
        intent.putExtra("GAME_PRICE", gamePrice)
        intent.putExtra("GAME_SIGN", gameSign)
        this.sendBroadcast(intent)
    }

    fun sendGift(
        context: Context,
        selectedGift: Int,
        selectedUsers: ArrayList<Int>,
        quantity: Int,
        buy: Boolean
    ): Unit = with(context) {
        // This ACTION_TYPE is a literal starting with TYPE_, not one of the imported constants.
        // USERS_IDS carries the whole recipient list in one extra.
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "TYPE_SEND_GIFTS")
        intent.putExtra("DECORATION_ID", selectedGift)
        intent.putExtra("QUANTITY", quantity)
        intent.putExtra("USERS_IDS", selectedUsers)
        intent.putExtra("MUST_BUY_GIFT", buy)
        this.sendBroadcast(intent)
    }

    /**
     * CONVERSATION, TYPE and VALUE are passed through as given; nothing here checks the message
     * type.
     */
    fun sendOneToOneMessage(context: Context, conversation: String, type: String, value: String): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_SEND_ONE_TO_ONE_MESSAGE")
        intent.putExtra("CONVERSATION", conversation)
        intent.putExtra("TYPE", type)
        intent.putExtra("VALUE", value)
        this.sendBroadcast(intent)
    }

    /**
     * Shares ACTION_ACCEPT_GAME with openAcceptSosGame, which sends on ROOM_BROADCAST_RECEIVER.
     * This one goes to the socket channel with only the game id and sign.
     */
    fun acceptSosGame(context: Context, gameId: String, gameSign: String): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_ACCEPT_GAME")
        intent.putExtra("GAME_SIGN", gameSign)
        intent.putExtra("GAME_ID", gameId)
        this.sendBroadcast(intent)
    }

    fun sendMessage(context: Context, message: String): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_SEND_MESSAGE")
        intent.putExtra("MESSAGE", message)
        this.sendBroadcast(intent)
    }

    /**
     * userID defaults to null, so callers may omit it. The USER_ID extra is still added in that
     * case, and the receiver must cope with it having no value.
     */
    fun leaveRoom(context: Context, roomID: String, userID: Int? = null): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_LEAVE")
        intent.putExtra("ROOM_ID", roomID)
        intent.putExtra("USER_ID", userID)
        this.sendBroadcast(intent)
    }

    fun leaveChair(context: Context, userID: Int): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_LEAVE_CHAIR")
        intent.putExtra("USER_ID", userID)
        this.sendBroadcast(intent)
    }

    /**
     * Identifies the chair by CHAIR_ORDER, the same key takeChair, closeChair, openChair and
     * inviteChair use.
     */
    fun muteChair(context: Context, chairOrder: Int): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_MUTE")
        intent.putExtra("CHAIR_ORDER", chairOrder)
        this.sendBroadcast(intent)
    }

    /**
     * Audio on and off are sent on MUSIC_RECEIVER, not the socket channel, using the imported
     * TYPE_DISABLE_AUDIO and TYPE_ENABLE_AUDIO constants.
     */
    fun disapleAudo(context: Context): Unit = with(context) {
        val intent = Intent("MUSIC_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", TYPE_DISABLE_AUDIO)
        this.sendBroadcast(intent)
    }

    /**
     * amount and quantity use lower-case keys, unlike sendGift's QUANTITY, so the two must not be
     * read with the same key.
     */
    fun startLuckyGame(context: Context, amount: Int, quantity: Int): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_START_lUCKY")
        intent.putExtra("amount", amount)
        intent.putExtra("quantity", quantity)
        this.sendBroadcast(intent)
    }

    fun enabelAudio(context: Context): Unit = with(context) {
        val intent = Intent("MUSIC_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", TYPE_ENABLE_AUDIO)
        this.sendBroadcast(intent)
    }

    /**
     * ROOM_BROADCAST_RECEIVER commands ask the room side to open a screen. The user id goes under
     * the lower-case "id" key.
     */
    fun openProfile(context: Context, id: Int): Unit = with(context) {
        val intent = Intent("ROOM_BROADCAST_RECEIVER").setPackage(packageName)
        intent.putExtra("id", id)
        intent.putExtra("ACTION_TYPE", "ACTION_OPEN_PROFILE")
        this.sendBroadcast(intent)
    }

    /**
     * Reuses the "id" key for a chair number, so the receiver must interpret "id" according to
     * ACTION_TYPE.
     */
    fun openKarizma(context: Context, chair: Int): Unit = with(context) {
        val intent = Intent("ROOM_BROADCAST_RECEIVER").setPackage(packageName)
        intent.putExtra("id", chair)
        intent.putExtra("ACTION_TYPE", "ACTION_OPEN_CHAIR_KARIZMA")
        this.sendBroadcast(intent)
    }

    /**
     * Sends no price or sign; it shares only its ACTION_TYPE with startSosGame and goes to a
     * different channel.
     */
    fun startSoSGame(context: Context): Unit = with(context) {
        val intent = Intent("ROOM_BROADCAST_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_START_GAME")
        this.sendBroadcast(intent)
    }

    fun RestKarizma(context: Context, roomID: String): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", TYPE_KARIZMA_RESET)
        intent.putExtra("ROOM_ID", roomID)
        // Logs at debug level with a fixed tag before sending. The room id is not included in the
        // message.
        Log.d("devtag", "onViewCreated :RestKarizma  in helper ")

        this.sendBroadcast(intent)
    }

    fun openAcceptSosGame(
        context: Context,
        id: String,
        username: String,
        image: String,
        gender: String,
        price: String
    ): Unit = with(context) {
        // Carries the details the accepting side displays. GAME_ID holds the id parameter, and
        // USER_NAME, USER_IMAGE, USER_GENDER and GAME_PRICE hold the rest.
        val intent = Intent("ROOM_BROADCAST_RECEIVER").setPackage(packageName)
        intent.putExtra("GAME_ID", id)
        intent.putExtra("ACTION_TYPE", "ACTION_ACCEPT_GAME")
        intent.putExtra("USER_NAME", username)
        intent.putExtra("GAME_PRICE", price)
        intent.putExtra("USER_IMAGE", image)
        intent.putExtra("USER_GENDER", gender)

        this.sendBroadcast(intent)
    }

    fun takeChair(context: Context, chairOrder: Int): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_PICK_CHAIR")
        intent.putExtra("CHAIR_ORDER", chairOrder)
        this.sendBroadcast(intent)
    }

    fun closeChair(context: Context, chairOrder: Int): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_CLOSE_CHAIR")
        intent.putExtra("CHAIR_ORDER", chairOrder)
        this.sendBroadcast(intent)
    }

    /**
     * Applies to every chair at once, so no CHAIR_ORDER is sent; openAllChairs below mirrors it.
     */
    fun closeAllChairs(context: Context): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_CLOSE_CHAIRS")
        this.sendBroadcast(intent)
    }

    fun openAllChairs(context: Context): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_OPEN_CHAIRS")
        this.sendBroadcast(intent)
    }

    /**
     * Sends no number; the value is left to whatever handles ACTION_SEND_LUCKY_NUMBER.
     */
    fun sendLuckyNumber(context: Context): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_SEND_LUCKY_NUMBER")
        this.sendBroadcast(intent)
    }

    /**
     * Goes to ROOM_BROADCAST_RECEIVER like openProfile, with no payload.
     */
    fun sendPK(context: Context): Unit = with(context) {
        val intent = Intent("ROOM_BROADCAST_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_OPEN_PK")
        this.sendBroadcast(intent)
    }

    /**
     * The extras match closeChair except ACTION_TYPE, which lets the receiver tell the two calls apart.
     */
    fun openChair(context: Context, chairOrder: Int): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_OPEN_CHAIR")
        intent.putExtra("CHAIR_ORDER", chairOrder)
        this.sendBroadcast(intent)
    }

    /**
     * Pairs a chair with the user to invite. As in sendGift, the ACTION_TYPE is a TYPE_-prefixed
     * literal.
     */
    fun inviteChair(context: Context, chairOrder: Int, userID: Int): Unit = with(context) {
        val intent = Intent("SOCKET_RECEIVER").setPackage(packageName)
        intent.putExtra("ACTION_TYPE", "TYPE_SEND_INVITATION")
        intent.putExtra("CHAIR_ORDER", chairOrder)
        intent.putExtra("USER_ID", userID)
        this.sendBroadcast(intent)
    }

    /**
     * Takes a nullable Context. Inside with, this is nullable, so the early return skips the
     * broadcast on null, and packageName is read only from a non-null context.
     */
    fun sendAccountBlocked(context: Context?): Unit = with(context) {
        if (this == null) return
        val intent = Intent("ROOM_RECEIVER").setPackage(this.packageName)
        intent.putExtra("ACTION_TYPE", "ACTION_BLOCKED")
        this.sendBroadcast(intent)
    }

    /**
     * return id to use in chat_box adapter for the message view type
     */
    fun getChatBox(it: Int): Int {
        // Maps a message type code to a view type and sends nothing. For example, 252, 255 and 256
        // all give 11, 410 gives 17, and any unlisted code such as 400 falls to 16. Results
        // therefore always lie in 2..17. Adding a code means choosing a value the adapter already
        // handles.
        return when (it) {
            208 -> 2
            209 -> 3
            210 -> 4
            211 -> 5
            212 -> 6
            233 -> 7
            240 -> 8
            249 -> 9
            250 -> 10
            252, 255, 256 -> 11
            397 -> 12
            398 -> 13
            399 -> 14
            408 -> 15
            410 -> 17
            else -> 16
        }
    }

}
