/*
 * Base layer for the app's screens, plus a global audio flag and the broadcast action and
 * extra-key strings they exchange. On each start it asks the subclass to set up its banner
 * helpers, then listens for ROOM_RECEIVER broadcasts (block, join, game, tweet, lucky and big-gift
 * banners) and for chair invitations until stop. A room join runs from the ACTION_JOIN broadcast
 * through permission checks, a room-info request, one-second retries until RoomService and its
 * socket are up, an optional password and a can-join request, to a leave broadcast for the old
 * room, a join broadcast and RoomActivity. Every API result passes through isResponseValid, which
 * routes errors either to a logout or to an animated message card.
 */
package com.calvemex.lite.base

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PowerManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.calvemex.lite.R
import com.calvemex.lite.helper.NetworkConnectionHelper
import com.calvemex.lite.helper.PermissionCallback
import com.calvemex.lite.helper.PermissionHandler
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.isServiceRunning
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.logD
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.BigGiftItem
import com.calvemex.lite.network.data.Dat
import com.calvemex.lite.network.data.DataTweet
import com.calvemex.lite.network.data.GameBanner
import com.calvemex.lite.network.data.LuckyGameModels
import com.calvemex.lite.network.data.NewRoomResponse
import com.calvemex.lite.network.data.Player
import com.calvemex.lite.network.data.Room
import com.calvemex.lite.network.data.RoomTweet
import com.calvemex.lite.network.data.UserTweet
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.ui.activity.login.LoginActivity
import com.calvemex.lite.ui.activity.room.GiftBannerHelper
import com.calvemex.lite.ui.activity.room.RoomActivity
import com.calvemex.lite.ui.activity.room.bannergames.GameBannerHelper
import com.calvemex.lite.ui.activity.room.lucky.LuckyGameBanner
import com.calvemex.lite.ui.activity.room.tweetbanner.TweetBannerHelper
import com.calvemex.lite.ui.activity.splash.SplashActivity
import com.calvemex.lite.ui.dialog.DialogRoomPassword
import com.calvemex.lite.utils.MyContextWrapper
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.android.ext.android.inject
import retrofit2.HttpException

 /**
  * A top-level flag, true by default. The JvmName on the getter and setter is required because
  * their default JVM names would clash with the isAudioEnabled() and setAudioEnabled(Boolean)
  * functions declared below, which have the same signatures.
  */
 @get:JvmName("isAudioEnabledValue")
 @set:JvmName("setAudioEnabledValue")
 var isAudioEnabled: Boolean = true

/**
 * Function forms of isAudioEnabled, for callers that read and write it through calls.
 */
fun isAudioEnabled(): Boolean = isAudioEnabled

fun setAudioEnabled(enabled: Boolean) {
    isAudioEnabled = enabled
}
/**
 * Values of the ACTION_TYPE extra. Most strings equal their constant names, but
 * ACTION_OPEN_ALL_CHAIR and ACTION_CLOSE_ALL_CHAIR carry ACTION_OPEN_CHAIRS and
 * ACTION_CLOSE_CHAIRS. The receivers in this file match on the string values.
 */
const val ACTION_MUTE = "ACTION_MUTE"
const val ACTION_PLAY_MUSIC = "ACTION_PLAY_MUSIC"
const val ACTION_STOP_MUSIC = "ACTION_STOP_MUSIC"
const val ACTION_MUSIC_VOLUME = "ACTION_MUSIC_VOLUME"
const val ACTION_PAUSE_RESUME_MUSIC = "ACTION_PAUSE_RESUME_MUSIC"
const val ACTION_NEXT_MUSIC = "ACTION_NEXT_MUSIC"
const val ACTION_PREV_MUSIC = "ACTION_PREV_MUSIC"
const val ACTION_UPDATED = "ACTION_UPDATED"
const val ACTION_LEAVE = "ACTION_LEAVE"
const val ACTION_JOIN = "ACTION_JOIN"
const val ACTION_START_DISCO_MODE = "ACTION_START_DISCO_MODE"
const val ACTION_STOP_DISCO_MODE = "ACTION_STOP_DISCO_MODE"
const val ACTION_OPEN_ALL_CHAIR = "ACTION_OPEN_CHAIRS"
const val ACTION_RESTART_SOCKET = "ACTION_RESTART_SOCKET"
const val ACTION_CLOSE_ALL_CHAIR = "ACTION_CLOSE_CHAIRS"
const val ACTION_PICK_CHAIR = "ACTION_PICK_CHAIR"
const val ACTION_LEAVE_CHAIR = "ACTION_LEAVE_CHAIR"
const val ACTION_OPEN_CHAIR = "ACTION_OPEN_CHAIR"
const val ACTION_CLOSE_CHAIR = "ACTION_CLOSE_CHAIR"
const val ACTION_USER_SPEAKING = "ACTION_USER_SPEAKING"
const val ACTION_SEND_MESSAGE = "ACTION_SEND_MESSAGE"
const val ACTION_SEND_ONE_TO_ONE_MESSAGE = "ACTION_SEND_ONE_TO_ONE_MESSAGE"
const val ACTION_OPEN_PK = "ACTION_OPEN_PK"
const val ACTION_BLOCKED = "ACTION_BLOCKED"
const val ACTION_START_GAME = "ACTION_START_GAME"
const val ACTION_ACCEPT_GAME = "ACTION_ACCEPT_GAME"
const val ACTION_START_lUCKY = "ACTION_START_lUCKY"
const val ACTION_SEND_RANDOM_HEART = "ACTION_SEND_RANDOM_HEART"
const val ACTION_SEND_LUCKY_NUMBER = "ACTION_SEND_LUCKY_NUMBER"
const val ACTION_SEND_EMOTION = "ACTION_SEND_EMOTION"
const val ACTION_BIG_GIFT = "ACTION_BIG_GIFT"
const val ACTOIN_READ_MESSAGE = "ACTOIN_READ_MESSAGE"
const val ACTION_TYPE = "ACTION_TYPE"
const val MUSIC_ID = "MUSIC_ID"
const val MUSIC_VOLUME = "MUSIC_VOLUME"
const val CHAIR_ORDER = "CHAIR_ORDER"
const val COUNT = "COUNT"
/**
 * A socket event name placed among intent keys. It is the past-tense counterpart of
 * EVENT_CLEAR_TEXT ("message-clear").
 */
const val EVENT_TEXT_CLEARED = "one-to-room:message-cleared"
const val TYPE = "TYPE"
const val ACTION_TWEET_BANNER = "ACTION_TWEET_BANNER"
const val ACTION_GAME_OX_BANNER = "ACTION_GAME_OX_BANNER"
const val LUCKY_GAME_START = "LUCKY_GAME_START"
const val LUCKY_GAME_USED_BANNAR = "LUCKY_GAME_USED_BANNAR"
const val LUCKY_GAME_USED = "LUCKY_GAME_USED"
const val TWEET_MSG = "TWEET_MSG"
const val GAME_OX_MSG = "GAME_OX_MSG"
const val EMOTION_ID = "EMOTION_ID"
const val USER_ID = "USER_ID"
const val USER_NAME = "USER_NAME"
const val USER_GENDER = "USER_GENDER"
const val USER_IMAGE = "USER_IMAGE"
const val LUCKY_GAME_START_DATA = "LUCKY_GAME_START_DATA"
const val PRICE = "PRICE"
const val GAME_PRICE = "GAME_PRICE"
const val GAME_ID = "GAME_ID"
const val ROOM_ID = "ROOM_ID"
const val TYPE_SEND_INVITATION = "TYPE_SEND_INVITATION"
const val IMAGE_PATH = "IMAGE_PATH"
const val MESSAGE = "MESSAGE"
const val VALUE = "VALUE"
/**
 * These are plain val, not const, like the other non-const strings below.
 */
val TYPE_ENABLE_AUDIO = "TYPE_ENABLE_AUDIO"
val TYPE_DISABLE_AUDIO = "TYPE_DISABLE_AUDIO"
const val RECIEVER_NAME= "RECIEVER_NAME"
const val RECIEVER_IMAGE= "RECIEVER_IMAGE"
const val GAME_SIGN= "GAME_SIGN"
const val MUSIC_RECEIVER = "MUSIC_RECEIVER"
/**
 * The same key that startRoomActivity writes as a literal string. Changing one without the other
 * breaks the hand-off to RoomActivity.
 */
const val SHOW_USER_EFFECTS = "show-effects"
const val USER_ENTER_EFFECT = "USER_ENTER_EFFECT"
/**
 * The intent action that onStart registers broadcastReceiver for.
 */
const val ROOM_RECEIVER = "ROOM_RECEIVER"
const val CONVERSATION = "CONVERSATION"
const val HEARTS_RECEIVER = "HEARTS_RECEIVER"
const val EVENT_EMOJIE_SEND = "one-to-room:emoji-send"
const val EVENT_EMOJIE_RECEIVE = "one-to-room:emoji-sent"
const val NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE"
val ACTION_PLAY_EMOJI = "ACTION_PLAY_EMOJI"
 val TYPE_SEND_EMOJI = "TYPE_SEND_EMOJI"
 val TYPE_SEND_ROOM_MESSAGE = "TYPE_SEND_ROOM_MESSAGE"
 val TYPE_SEND_EMOJIE_TO_ROOM = "TYPE_SEND_EMOJIE_TO_ROOM"
 val TYPE_CLEAR_TEXT = "TYPE_CLEAR_TEXT"
 val TYPE_KARIZMA_RESET = "TYPE_KARIZMA_RESET"
 /**
  * A socket event name, in the same "one-to-room:" form as the events in Constants.kt.
  */
 val RESET_CHAIRS_KARIZMA = "one-to-room:reset-chairs-karizma"
private const val TAG = "BaseActivity"

/**
 * The class implements (PermissionCallback) -> Unit itself so that it can pass this as the
 * callback to permissionHandler. The results arrive in invoke. Subclasses must supply the four
 * banner setup hooks, which onStart calls.
 */
abstract class BaseActivity : AppCompatActivity(), (PermissionCallback) -> Unit {
    /**
     * Koin resolves this lazily on first access, so nothing is injected until a request actually
     * runs.
     */
    private val viewModel: JoiningRoomViewModel by inject()
    /**
     * Built while the activity object is constructed, before onCreate. It reports the RECORD_AUDIO
     * and BLUETOOTH_CONNECT results of the join path to invoke.
     */
    private val permissionHandler = PermissionHandler(this, null, this)
    /**
     * Holds a room uid while a permission request is pending. ACTION_JOIN sets it, and invoke
     * consumes it on GENERATED and then clears it.
     */
    private var tempRoomID: String? = null
    /**
     * Owned by displayServerMessageError. That method cancels and replaces this timer for each new
     * message, and onDestroy cancels it.
     */
    internal var countDownTimer: CountDownTimer? = null

    /**
     * Dismissed before each replacement, so at most one password dialog from this activity is
     * open.
     */
    private var passwordDialog: DialogRoomPassword? = null
    protected var giftBannerHelper: GiftBannerHelper? = null
    protected var tweetBannerHelper: TweetBannerHelper? = null
    protected var gameBannerHelper: GameBannerHelper? = null
    /**
     * The chair invitation dialog. While it is non-null, showChairInvitationDailog ignores further
     * invitations. It is reset to null only by the accept or cancel buttons.
     */
    private var dialog: Dialog? = null
    protected var luckyGameBanner: LuckyGameBanner? = null
    /**
     * Holds the repeating status-check timer, so a new schedule can cancel the previous one.
     */
    private var statusTimer: Timer? = null

    /**
     * Registered in onStart for ROOM_RECEIVER and unregistered in onStop, so only a started
     * activity reacts. It dispatches on the literal ACTION_TYPE string, and any value not listed
     * is ignored.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("alex", "onReceive : " + intent?.getStringExtra("ACTION_TYPE"))
            if (intent == null) return
            when (intent.getStringExtra("ACTION_TYPE")) {
                "ACTION_BLOCKED" -> {
                    // Clears the stored user, opens the splash screen, then finishes this activity
                    // and those below it that share its affinity, so no screen keeps the old
                    // session.
                    SharedHelper.clearUser(this@BaseActivity)
                    startActivity(SplashActivity::class.java)
                    finishAffinity()
                }

                "ACTION_JOIN" -> {
                    // Android 12 (S) and later also need BLUETOOTH_CONNECT at runtime. Each
                    // broadcast requests at most one missing permission: audio first, and
                    // Bluetooth only once audio is granted. Meanwhile the uid waits in tempRoomID.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (permissionHandler.isPermissionGranted(Manifest.permission.RECORD_AUDIO) && permissionHandler.isPermissionGranted(
                                Manifest.permission.BLUETOOTH_CONNECT
                            )
                        ) {
                            // With both permissions granted, the join goes through the full
                            // joinRoom path here. A grant that arrives later in invoke hands the
                            // saved uid to SocketEventsHelper.joinRoom instead.
                            joinRoom(intent.getStringExtra("ROOM_ID"))
                        } else if (!permissionHandler.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                            tempRoomID = intent.getStringExtra("ROOM_ID")
                            permissionHandler.requestPermission(Manifest.permission.RECORD_AUDIO)
                        } else if (!permissionHandler.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
                            tempRoomID = intent.getStringExtra("ROOM_ID")
                            permissionHandler.requestPermission(Manifest.permission.BLUETOOTH_CONNECT)
                        }
                    } else {
                        // Below Android 12 only RECORD_AUDIO is checked.
                        if (permissionHandler.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                            joinRoom(intent.getStringExtra("ROOM_ID"))
                        } else {
                            tempRoomID = intent.getStringExtra("ROOM_ID")
                            permissionHandler.requestPermission(Manifest.permission.RECORD_AUDIO)
                        }
                    }

                }

                "ACTION_GAME_OX_BANNER" -> {
                    // Expects the shape {name, data:{amount, game_id, player:{id, uid, name,
                    // current_profile_image_url}}}. Each get* call throws JSONException if a key
                    // is missing or has the wrong type.
                    val gameOxInfo = intent.getStringExtra("GAME_OX_MSG").toString()
                    val json = JSONObject(gameOxInfo)
                    val gameOxInfoData = json.getJSONObject("data")
                    val playerObject = gameOxInfoData.getJSONObject("player")
                    val playerId = playerObject.getInt("id")
                    val playerUid = playerObject.getString("uid")
                    val playerProfile = playerObject.getString("current_profile_image_url")
                    val playerDatAmount = gameOxInfoData.getInt("amount")
                    val playerDatGameId = gameOxInfoData.getString("game_id")
                    val userName = playerObject.getString("name")
                    val playerItem = Player(playerId, playerUid, userName, playerProfile)
                    val playerDetailsData = Dat(playerItem, playerDatAmount, playerDatGameId)
                    val gameName = json.getString("name")
                    val gameBannerItem = GameBanner(gameName, playerDetailsData)
                    playGameBanner(gameBannerItem)

                }

                "LUCKY_GAME_USED_BANNAR" -> {
                    val stringExtra = intent.getStringExtra("data")
                    // Gson maps the "data" extra (not LUCKY_GAME_START_DATA) onto LuckyGameModels.
                    // If the subclass left luckyGameBanner null, the parsed item is dropped.
                    val gameBannerItem = Gson().fromJson(stringExtra, LuckyGameModels::class.java)
                    if (luckyGameBanner == null)
                        return
                    luckyGameBanner!!.add(gameBannerItem)
                }

                "ACTION_TWEET_BANNER" -> {
                    // Reads data.body and data.source_room (uid, promotional_image_path) as
                    // required fields. display_uid uses optString, so it gets a default instead of
                    // throwing. data.user is optional, but without it no DataTweet is built and no
                    // banner plays.
                    val tweetMsg = intent.getStringExtra("TWEET_MSG").toString()
                    val json = JSONObject(tweetMsg)
                    val data = json.getJSONObject("data")
                    var userTweet: UserTweet? = null
                    var roomTweet: RoomTweet
                    var dataTweet: DataTweet? = null
                    if (data.has("user")) {
                        val userJsonObject = data.getJSONObject("user")
                        val profileImg = userJsonObject.getString("current_profile_image_url")
                        val userID = userJsonObject.getInt("uid")
                        val userName = userJsonObject.getString("name")
                        userTweet = UserTweet(profileImg, userID, userName)
                    }
                    val roomJsonObject = data.getJSONObject("source_room")
                    val displayUid = roomJsonObject.optString("display_uid")
                    val iconUrl = roomJsonObject.getString("promotional_image_path")
                    val roomUid = roomJsonObject.getString("uid")
                    roomTweet = RoomTweet(displayUid, 0, iconUrl, roomUid)
                    val body = data.getString("body")
                    if (userTweet != null) {
                        dataTweet = DataTweet(body, "", 0, roomTweet, userTweet)
                    }
                    if (dataTweet != null) {
                        PlayTweetBanner(dataTweet)
                    }
                }

                "ACTION_BIG_GIFT" -> {
                    // Each field comes from its own extra. PRICE falls back to 750 and COUNT falls
                    // back to 0 when the extra is absent. IMAGE_PATH becomes the item's decoration
                    // path.
                    val giftName: String? = intent.getStringExtra("MESSAGE")
                    val senderName: String? = intent.getStringExtra("USER_NAME")
                    val senderImage: String? = intent.getStringExtra("USER_IMAGE")
                    val receiverImage: String? = intent.getStringExtra("RECIEVER_IMAGE")
                    val receiverName: String? = intent.getStringExtra("RECIEVER_NAME")
                    val giftImage: String? = intent.getStringExtra("IMAGE_PATH")
                    val giftPrice: Int = intent.getIntExtra("PRICE", 750)
                    val room: String? = intent.getStringExtra("ROOM_ID")
                    val giftCount: Int = intent.getIntExtra("COUNT", 0)
                    playBIgGift(
                        BigGiftItem(
                            giftName,
                            senderName,
                            senderImage,
                            receiverName,
                            receiverImage,
                            giftImage,
                            giftPrice,
                            room,
                            giftCount
                        )
                    )
                }
            }
        }
    }

    /**
     * onStart calls these on every start, before it registers the receivers. A subclass assigns
     * its helper here, through the fields or the assign* setters, or leaves it null to drop that
     * kind of banner.
     */
    protected abstract fun setTweetBanner()
    protected abstract fun setGiftBannerHelper()
    protected abstract fun setGameBanner()
    protected abstract fun setLuckyGameBanner()

    /**
     * Setter forms of the banner helpers, for subclasses that assign them through a call.
     */
    @JvmName("assignGiftBannerHelper")
    protected fun setGiftBannerHelper(helper: GiftBannerHelper?) {
        giftBannerHelper = helper
    }

    /**
     * Each setter is renamed on the JVM because the matching protected var already generates a
     * setXxx(type) method with the same signature.
     */
    @JvmName("assignTweetBannerHelper")
    protected fun setTweetBannerHelper(helper: TweetBannerHelper?) {
        tweetBannerHelper = helper
    }

    @JvmName("assignGameBannerHelper")
    protected fun setGameBannerHelper(helper: GameBannerHelper?) {
        gameBannerHelper = helper
    }

    @JvmName("assignLuckyGameBanner")
    protected fun setLuckyGameBanner(banner: LuckyGameBanner?) {
        luckyGameBanner = banner
    }

    /**
     * Passes the base context and the saved app language to MyContextWrapper.wrap and attaches
     * whatever it returns. This runs before onCreate, so every later resource lookup goes through
     * the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang: String? = SharedHelper.getAppLanguage(newBase)
        super.attachBaseContext(MyContextWrapper.wrap(newBase, lang))
    }

    /**
     * This and PlayTweetBanner drop the item when the subclass set no helper for that banner type.
     */
    private fun playGameBanner(data: GameBanner) {
        if (gameBannerHelper == null) return
        gameBannerHelper!!.add(data)
    }

    private fun PlayTweetBanner(data: DataTweet) {
        if (tweetBannerHelper == null) return
        tweetBannerHelper!!.add(data)
    }

    /**
     * Maps the item onto the helper's positional arguments, in this order: sender, receiver,
     * decoration path, price text, count, room, receiver image, sender image. Null strings become
     * empty. A reordering on either side silently swaps fields.
     */
    private fun playBIgGift(bigGiftItem: BigGiftItem?) {
        if (giftBannerHelper == null)
            return
        giftBannerHelper!!.add(
            bigGiftItem?.senderName ?: "",
            bigGiftItem?.receiverName ?: "",
            bigGiftItem?.decorationPath ?: "",
            bigGiftItem?.price.toString(),
            bigGiftItem?.count ?: 750,
            bigGiftItem?.roomUid ?: "",
            bigGiftItem?.receiverImage ?: "",
            bigGiftItem?.senderImage ?: "",
        )
    }

    /**
     * A new receiver is created and registered on every onStart and unregistered in onStop.
     */
    private var chairInvitationReceiver: BroadcastReceiver? = null

    /**
     * Listens for the non-exported CHAIR_INVITATION_DIALOG action. Only an invitation whose userId
     * extra parses to this user's id opens a dialog. runCatching swallows the
     * NumberFormatException from a non-numeric userId.
     */
    private fun chairInvitationListener() {
        try {
            chairInvitationReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val userID = intent?.getStringExtra("userId")
                    val chairNum = intent?.getStringExtra("chairNum")
                    val invitationFrom = intent?.getStringExtra("invitationFrom")
                    runCatching {
                        if (userID != null && this@BaseActivity.userID == userID.toInt()) {
                            // toString turns a missing chairNum into the text "null", which the
                            // accept handler reads as "any free chair".
                            showChairInvitationDailog(userID.toString(), chairNum.toString(), invitationFrom.toString())
                        }
                    }
                }
            }
            val filter = IntentFilter("CHAIR_INVITATION_DIALOG")
            ContextCompat.registerReceiver(
                this,
                chairInvitationReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }


    }

    /**
     * Shows one non-cancelable invitation dialog at a time, with a transparent background and a
     * light dim. The texts and handlers are wired inside runCatching, so a missing view leaves the
     * dialog shown without that part.
     */
    fun showChairInvitationDailog(userId: String, chairNum: String, invitationFrom: String) {
        if (dialog != null) return
        dialog = Dialog(this)
        dialog!!.setContentView(R.layout.dialog_chair_invitaion)
        dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog!!.window?.setDimAmount(0.2f)
        dialog!!.setCancelable(false)

        try {

            dialog!!.show()
            runCatching {

                dialog!!.findViewById<TextView>(R.id.txt_invitation_from)?.apply {
                    set(this, "$invitationFrom ${this@BaseActivity.resources.getString(R.string.invite_to_mic)}")
                }

                dialog!!.findViewById<TextView>(R.id.btn_accept)?.setOnClickListener {
                    // "null" means no chair was chosen: take the first free, open chair
                    if (chairNum == "null") {
                        // If RoomService has no chair list yet, the click returns early and the
                        // dialog stays open.
                        val chairsList = RoomService.chairsLiveData?.value
                            ?: return@setOnClickListener
                        // Scans the chairs in list order. For example, with chairs 0, 1 and 2,
                        // where 0 has a user and 1 is closed, order 2 is taken. A user_id of null,
                        // empty or "null" all count as free. If no chair qualifies, nothing is
                        // sent but the dialog still closes.
                        for (chair in chairsList) {
                            if ((chair.user_id.isNullOrEmpty() || chair.user_id == "null") && !chair.closed) {
                                SocketEventsHelper.takeChair(this, chair.order)
                                break
                            }
                        }
                    } else {
                        SocketEventsHelper.takeChair(this, chairNum.toInt())
                    }


                    // Clearing the field lets the next invitation open a dialog.
                    dialog!!.dismiss()
                    dialog = null

                }
                dialog!!.findViewById<TextView>(R.id.btn_cancel)?.setOnClickListener {
                    dialog!!.dismiss()
                    dialog = null

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The IO launch switches to Main at once, so all the work, including LiveData.observe, runs on
     * the main thread as observe requires. A null uid does nothing. The current room's uid reopens
     * RoomActivity without entry effects. Any other uid is looked up on the server, and this
     * activity is the lifecycle owner of the observer.
     */
    private fun joinRoom(stringExtra: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                stringExtra?.let {
                    val currentRoomUid = RoomService.currentRoomLiveData?.value?.uid
                    if (currentRoomUid == it) {
                        startRoomActivity(false)
                    } else {
                        // Every emission toggles the loader: LOADING shows it, and any other
                        // status hides it before the result is checked.
                        viewModel.getRoomInfo(getUserToken(), it).observe(this@BaseActivity) { data ->
                            if (data.status == ApiStatus.LOADING)
                                this@BaseActivity.showLoading()
                            else
                                this@BaseActivity.cancelLoading()
                            if (isResponseValid(data)) {
                                // Only an unlocked room sends the leave for the old room at this
                                // point. For a locked room, the old room is kept until the
                                // password step passes and joinNow leaves it.
                                if ((data.data as NewRoomResponse?)?.data?.isLocked == false
                                ) {
                                    // if user jumping from room to another room then it should leave previous room.
                                    RoomService.currentRoomLiveData?.value?.uid.let { oldUid ->
                                        if (oldUid != null) {
                                            SocketEventsHelper.leaveRoom(
                                                applicationContext,
                                                oldUid
                                            )
                                        }
                                    }
                                }
                                checkRoomInfo((data.data as NewRoomResponse?)?.data)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Retries itself every second until RoomService is running and its socket reports connected,
     * then joins. For example, with the service stopped and the socket down, it starts the
     * service, waits 1 s, restarts the socket, waits 1 s, and only then joins. Without a token the
     * service is not started here and only the socket check applies. The loop ends only when both
     * checks pass or lifecycleScope is cancelled on destroy.
     */
    internal fun checkRoomInfo(data: Room?) {
        data?.let { room ->
            if (!isServiceRunning(this, RoomService::class.java) && !getUserToken().isNullOrEmpty()) {
                startService(Intent(applicationContext, RoomService::class.java))
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000)
                    checkRoomInfo(room)
                }
                return
            } else if (RoomService.isSocketConnected != true) {
                SocketEventsHelper.sendRestartSocket(this)
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000)
                    checkRoomInfo(room)
                }
                return
            }

            // A room that matches the ROOM_ID saved in SharedHelper skips both the lock check and
            // the can-join check.
            val sharedRoom = SharedHelper.getString(this, SharedHelper.ROOM_ID)
            if (room.uid == sharedRoom) {
                joinNow(room)
                return
            }

            // isLocked of null or false both take the can-join path. Only true asks for a
            // password.
            when (room.isLocked) {
                true -> getPasswordFromUser(room)
                else -> canJoinRom(room)
            }
        }
    }

    /**
     * Asks the server whether this user may join, sending a password only on the locked path and
     * an empty uid when the room has none. On success it joins. On error isResponseValid handles
     * the message and the join stops.
     */
    private fun canJoinRom(room: Room, password: String? = null) {
        viewModel.canJoinRoom(getUserToken(), room.uid ?: "", password).observe(this) { data ->
            if (data.status == ApiStatus.LOADING)
                this@BaseActivity.showLoading()
            else
                this@BaseActivity.cancelLoading()

            if (isResponseValid(data)) {

                joinNow(room)
            }
        }
    }

    /**
     * If a different room is current, sends a leave broadcast for it, and waits 200 ms when any
     * room was current. The room is compared with Room's equals. setDefaultValue has to run before
     * the assignment, because on a null holder the ?. would otherwise skip storing the room. The
     * room is stored before the ACTION_JOIN broadcast, then RoomActivity opens with entry effects.
     */
    private fun joinNow(room: Room) {
        if (RoomService.currentRoomLiveData?.value != null
            && RoomService.currentRoomLiveData?.value != room
        ) {
            sendLeaveRoom(RoomService.currentRoomLiveData?.value?.uid)
        }
        lifecycleScope.launch {
            if (RoomService.currentRoomLiveData?.value != null)
                delay(200)
            setDefaultValue()
            RoomService.currentRoomLiveData?.value = room
            startListeners()
            startRoomActivity(true)
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing RoomActivity in the task and finishes the
     * activities above it. A failed start is only printed.
     */
    internal fun startRoomActivity(showEffects: Boolean) {
        val intent = Intent(this, RoomActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("show-effects", showEffects)
        try {
            startActivity(intent)
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the socket side to leave the room with the given uid. The receiver of SOCKET_RECEIVER
     * does the actual leave.
     */
    fun sendLeaveRoom(uid: String?) {
        val intent = Intent("SOCKET_RECEIVER")
        intent.putExtra("ACTION_TYPE", "ACTION_LEAVE")
        intent.putExtra("ROOM_ID", uid)
        intent.let { this.sendBroadcast(it) }
    }

    /**
     * Each RoomService holder is created only when it is null, so existing LiveData objects and
     * their observers are kept. The users set starts empty, and the current room and chairs start
     * with no value.
     */
    private fun setDefaultValue() {
        if (RoomService.currentRoomLiveData == null)
            RoomService.currentRoomLiveData = MutableLiveData()

        if (RoomService.usersLiveData == null)
            RoomService.usersLiveData = MutableLiveData(hashSetOf())
        if (RoomService.usersHashmap == null)
            RoomService.usersHashmap = hashMapOf()

        if (RoomService.chairsLiveData == null)
            RoomService.chairsLiveData = MutableLiveData()
    }

    /**
     * Carries no room id. The receiver works from the state already stored in RoomService.
     */
    private fun startListeners() {
        val intent = Intent("SOCKET_RECEIVER")
        intent.putExtra("ACTION_TYPE", "ACTION_JOIN")
        intent.let { this.sendBroadcast(it) }
    }

    /**
     * Closes any earlier password dialog first. runCatching drops the show if the fragment manager
     * refuses it, for example after the state has been saved.
     */
    private fun getPasswordFromUser(room: Room) {
        passwordDialog?.dismiss()
        passwordDialog = DialogRoomPassword.newInstance(object :
            DialogRoomPassword.OnRoomPasswordConfirm {
            override fun onRoomPasswordConfirm(password: String) {
                canJoinRom(room, password)
            }
        })
        runCatching { passwordDialog?.show(supportFragmentManager, "room_password") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Keeps the screen on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        handleStartServicesPermission()
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "YourWakeLockTag"
        )
        wakeLock.acquire()
        if (wakeLock.isHeld) {
            wakeLock.release()

        }
        makeActivityTransparentStatusBar()
    }

    /**
     * The start-up permission chain for HomeActivity: BLUETOOTH_CONNECT, then
     * READ_EXTERNAL_STORAGE, then the room service.
     */
    private val bluetoothPermissionHandler =
        PermissionHandler(this, null, this::onBluetoothPermissionResult)
    private val storagePermission =
        PermissionHandler(this, null, this::permissionHandlerStorage)

    /**
     * DENIED and RATIONAL both show the Bluetooth rationale. Only GENERATED moves on to the
     * storage request.
     */
    internal fun onBluetoothPermissionResult(result: PermissionCallback) {
        when (result) {
            is PermissionCallback.DENIED -> {
                val message = getString(R.string.bluetooth_permission_required)
                bluetoothPermissionHandler.showRationale(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    message
                )
            }

            is PermissionCallback.GENERATED -> {
                storagePermission.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            is PermissionCallback.RATIONAL -> {
                val message = getString(R.string.bluetooth_permission_required)
                bluetoothPermissionHandler.showRationale(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    message
                )
            }


        }
    }

    /**
     * Same pattern for storage. GENERATED starts the service when the user has a token.
     */
    internal fun permissionHandlerStorage(result: PermissionCallback) {
        when (result) {
            is PermissionCallback.DENIED -> {
                val message = getString(R.string.Storage_permission_required)
                storagePermission.showRationale(Manifest.permission.READ_EXTERNAL_STORAGE, message)
            }

            is PermissionCallback.GENERATED -> {
                startServicesIfLogged()
            }

            is PermissionCallback.RATIONAL -> {
                val message = getString(R.string.Storage_permission_required)
                storagePermission.showRationale(Manifest.permission.READ_EXTERNAL_STORAGE, message)

            }


        }
    }

    /**
     * Only HomeActivity does anything here. It reschedules the status check and starts the
     * service: directly below Android 12 or when Bluetooth is already granted, which skips the
     * storage request, or otherwise through the permission chain. It runs from both onCreate and
     * onResume, so a first launch passes through it twice.
     */
    private fun handleStartServicesPermission() {
        if (this is HomeActivity) {
            sceduleCheckForUserStatus()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                startServicesIfLogged()
            else if (bluetoothPermissionHandler.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT))
                startServicesIfLogged()
            else
                bluetoothPermissionHandler.requestPermission(Manifest.permission.BLUETOOTH_CONNECT)
        }
    }

    /**
     * Starts RoomService only for a logged-in user and only when it is not already running.
     */
    private fun startServicesIfLogged() {
        if (!getUserToken().isNullOrEmpty() && !isServiceRunning(this, RoomService::class.java))
            startService(
                Intent(
                    applicationContext,
                    RoomService::class.java
                )
            )
    }


    /**
     * Cancels the message countdown for every screen, and the status timer only for HomeActivity,
     * which is the only screen that schedules it.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        if (this is HomeActivity) {
            cancelCheckUserStatus()
        }
    }

    /**
     * The subclass helpers are set before the receivers are registered. Unregistering first keeps
     * a repeated onStart from registering broadcastReceiver twice. The IllegalArgumentException
     * thrown when it was not registered is expected and only printed.
     */
    override fun onStart() {
        super.onStart()
        setGiftBannerHelper()
        setTweetBanner()
        setGameBanner()
        chairInvitationListener()
        setLuckyGameBanner()

        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        try {
            ContextCompat.registerReceiver(
                this,
                broadcastReceiver,
                IntentFilter("ROOM_RECEIVER"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Read from SharedHelper on every call. The userToken property below renames its JVM getter
     * because this function already takes the getUserToken() signature.
     */
    fun getUserToken() = SharedHelper.getString(this, SharedHelper.TOKEN)

    /**
     * Property form of getUserToken().
     */
    @get:JvmName("userToken")
    val userToken: String get() = getUserToken()

    /**
     * Undoes both registrations from onStart. runCatching covers an invitation receiver that is
     * null or was never registered.
     */
    override fun onStop() {
        super.onStop()
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        runCatching {
            unregisterReceiver(chairInvitationReceiver)
        }

    }

    /**
     * These are read from SharedHelper on every access, not cached.
     */
    val userImage: String? get() = SharedHelper.getString(this, SharedHelper.PROFILE_URL)
    val userName: String? get() = SharedHelper.getString(this, SharedHelper.NAME)
    /**
     * Falls back to -1 when no id is stored. The getUserID() function below is renamed on the JVM
     * because this property's getter already has that name.
     */
    val userID: Int
        get() {
            return SharedHelper.getInt(this, SharedHelper.ID) ?: -1
        }

    /**
     * Call form of userID.
     */
    @JvmName("userIDValue")
    fun getUserID(): Int = userID

    /**
     * Receives the results of permissionHandler, which is the permission step of the ACTION_JOIN
     * path.
     */
    override fun invoke(p1: PermissionCallback) {
        when (p1) {
            // A denial sends the user to the app's permission settings screen.
            PermissionCallback.DENIED -> {
                permissionHandler.openPermissionSettings()
            }

            PermissionCallback.GENERATED -> {
                // The saved uid goes straight to SocketEventsHelper.joinRoom, skipping the
                // room-info and can-join checks. tempRoomID is cleared whether or not it was set.
                tempRoomID?.let { SocketEventsHelper.joinRoom(applicationContext, it) }
                tempRoomID = null
            }
            PermissionCallback.RATIONAL -> {
                val message = getString(R.string.accept_permission_hint)
                permissionHandler.showRationale(message)
            }


        }
    }

    /**
     * Receiver-style form of isResponseValid. The JvmName keeps it from clashing with the
     * one-argument function below on the JVM.
     */
    @JvmName("isResponseValidExt")
    fun ApiResult<*>.isResponseValid(): Boolean = isResponseValid(this)

    /**
     * Returns true only for SUCCESS. LOADING returns false without side effects, and ERROR passes
     * the throwable to checkError and returns false. Callers invoke it on every emission,
     * including LOADING.
     */
    fun isResponseValid(data: ApiResult<*>): Boolean {
        when (data.status) {
            ApiStatus.LOADING -> {
            }

            ApiStatus.SUCCESS -> {
                return true
            }

            ApiStatus.ERROR -> {
                checkError(data.throwable)
                return false
            }
        }
        return false
    }

    /**
     * Set while showBottomSheet is running, to reject a nested call made during it.
     */
    private var showDialogNow: Boolean = true

    /**
     * A null throwable shows a generic error, or the no-internet text when offline. A throwable
     * that is not an HttpException shows nothing.
     */
    private fun checkError(throwable: Throwable?) {
        if (throwable == null) {
            displayServerMessageError(
                NetworkConnectionHelper.isConnected(),
                "ERROR!!"
            )
            return
        }
        if (throwable is HttpException) {
            // A null response code falls to the else branch.
            val code = throwable.response()?.code()
            when (code) {
                // Shows the server's message, clears the session and deletes the FCM token. On the
                // splash or login screens it stops there. Anywhere else it restarts the app at the
                // splash screen.
                440 -> {
                    displayServerMessageError(
                        true,
                        throwable.response()?.errorBody()?.string()
                    )
                    SharedHelper.clearUser(this@BaseActivity)
                    FirebaseMessaging.getInstance().deleteToken()
                    if (this@BaseActivity is SplashActivity || this@BaseActivity is LoginActivity)
                        return
                    val i =
                        Intent(this@BaseActivity, SplashActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(i)
                    finishAffinity()
                    overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }

                // "TemporaryError" is not JSON, so getException returns it unchanged and the card
                // shows it as is.
                500 -> displayServerMessageError(
                    true,
                    "TemporaryError"
                )

                // Same logout as 440, but with no message and no splash or login check.
                401 -> {
                    SharedHelper.clearUser(this@BaseActivity)
                    FirebaseMessaging.getInstance().deleteToken()
                    val i =
                        Intent(this@BaseActivity, SplashActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(i)
                    finishAffinity()
                    overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }

                else -> {
                    // When offline, the no-internet text replaces the server's message.
                    displayServerMessageError(
                        NetworkConnectionHelper.isConnected(),
                        throwable.response()?.errorBody()?.string()
                    )
                }
            }
        }
    }

    /**
     * Needs frame_message, card_message and message views in the current layout. If one is
     * missing, the !! throws inside runCatching and nothing is shown. The card scales in over 800
     * ms, then the text is set and a 3 s countdown ticking every 500 ms starts. A tick whose
     * remaining time falls in 400–500 ms clears the text and shrinks the card over 500 ms.
     * onFinish hides both views.
     */
    fun displayServerMessageError(
        isNetworkConnected: Boolean?,
        exception: String?
    ) {

        runCatching {

            val frameLayout = findViewById<FrameLayout>(R.id.frame_message)!!
            val card = findViewById<CardView>(R.id.card_message)!!
            if (card.visibility == View.VISIBLE) {
                // A card that is already showing is reset to zero width, so the new message
                // animates in from nothing.
                card.scaleX = 0f
            }
            val messageView = findViewById<TextView>(R.id.message)!!
            set(messageView, "")
            frameLayout.visibility = View.VISIBLE
            card.visibility = View.VISIBLE
            card.animate().scaleX(1f).setDuration(800)
                .setListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            set(
                                messageView, when (isNetworkConnected) {
                                    false -> getString(R.string.check_internet_connection)
                                    else -> getException(exception)
                                }
                            )

                            // Cancels the previous message's countdown, so only the latest timer
                            // hides the card.
                            countDownTimer?.cancel()
                            countDownTimer = object : CountDownTimer(3000, 500) {
                                override fun onTick(p0: Long) {
                                    if (p0 in 400..500) {
                                        set(messageView, "")
                                        card.animate().scaleX(0f).setDuration(500).setListener(null).start()
                                    }
                                }

                                override fun onFinish() {
                                    card.visibility = View.GONE
                                    frameLayout.visibility = View.GONE
                                    countDownTimer?.cancel()
                                    countDownTimer = null
                                }

                            }
                            countDownTimer?.start()
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }

                        override fun onAnimationStart(p0: Animator) {
                        }

                    }
                )

                .start()
        }
    }

    /**
     * Null or empty input gives an empty string. Text that parses as a JSON object is reduced by
     * handleJsonError. Anything else, for example "TemporaryError" or an HTML page, is returned
     * unchanged.
     */
    internal fun getException(exception: String?): String {
        if (exception.isNullOrEmpty()) return ""
        return try {
            val jsonObj = JSONObject(exception)
            handleJsonError(jsonObj)
        } catch (e: Throwable) {
            exception
        }
    }

    /**
     * Priority order: errors, then error, then message, then the whole JSON text. For an object it
     * keeps the first non-empty value in key order. getString on an array value returns its JSON
     * text, so {"errors":{"name":["Name is required."]}} gives ["Name is required."], and the
     * final replace strips it to Name is required. An errors or error value that is neither an
     * object nor a string yields "".
     */
    private fun handleJsonError(jsonObj: JSONObject): String {
        var error = ""
        logD(jsonObj.toString(), "BaseActivity", "error body")
        if (jsonObj.has("errors")) {
            if (jsonObj.get("errors") is JSONObject) {
                val ite = jsonObj.getJSONObject("errors").keys()
                while (ite.hasNext()) {
                    val key = ite.next()
                    val message = jsonObj.getJSONObject("errors").getString(key.toString())
                    if (!message.isNullOrEmpty() && error.isEmpty())
                        error = message
                }
            } else if (jsonObj.get("errors") is String) {
                error = jsonObj.optString("errors")
            }
        } else if (jsonObj.has("error")) {
            if (jsonObj.get("error") is JSONObject) {
                val ite = jsonObj.getJSONObject("error").keys()
                while (ite.hasNext()) {
                    val key = ite.next()
                    val message = jsonObj.getJSONObject("error").getString(key.toString())
                    if (!message.isNullOrEmpty() && error.isEmpty())
                        error = message
                }
            } else if (jsonObj.get("error") is String) {
                error = jsonObj.optString("error")
            }
        } else if (jsonObj.has("message")) {
            error = jsonObj.getString("message")
        } else {
            error = jsonObj.toString()
        }
        error = error.replace("]", "").replace("[", "").replace("\"", "")
        return error
    }

    /**
     * Reruns the HomeActivity start-up step and restarts a disconnected socket. It then shows the
     * floating room overlay, with the room's name, image and rotation, when a room with a
     * non-empty uid is current. A layout without overlay_frame, or a null currentRoomLiveData,
     * throws, and the catch logs it and skips the rest.
     */
    override fun onResume() {
        super.onResume()
        try {
            handleStartServicesPermission()
            if (RoomService.isSocketConnected != true) {
                SocketEventsHelper.sendRestartSocket(this)
            }
            val overlayIcon = findViewById<RelativeLayout>(R.id.overlay_frame)!!
            val room = RoomService.currentRoomLiveData!!.value
            overlayIcon.visibility =
                if (room != null && !room.uid.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (room != null) {
                val title = findViewById<TextView>(R.id.title)!!
                val roomImage = findViewById<ShapeableImageView>(R.id.roomImage)!!
                set(title, room.name)
                loadImage(roomImage, RoomService.currentRoomLiveData!!.value?.promotionalImagePath)
                // The rotation is created only when the image has no animation, so later resumes
                // do not replace it. It turns 360° around the centre every 4 s and repeats
                // forever.
                if (roomImage.animation == null) {
                    val animation = RotateAnimation(
                        0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    animation.duration = 4000
                    animation.repeatCount = Animation.INFINITE
                    animation.repeatMode = 0
                    animation.fillAfter = true
                    roomImage.animation = animation
                }
            }
        } catch (e: Exception) {
            Log.e("BaseActivity", "onResume: ex $e")
        }
    }

    /**
     * Starts the given activity with a fade transition, with no extras or flags.
     */
    fun startActivity(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * A sheet whose class name is already a fragment tag is not shown again, so repeated taps open
     * one instance. show() only queues a transaction, so the finally block resets showDialogNow
     * right away. The flag does not last for the sheet's lifetime.
     */
    fun showBottomSheet(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        if (!showDialogNow) return
        showDialogNow = false
        try {
            if (supportFragmentManager.findFragmentByTag(bottomSheetDialogFragment.javaClass.name) == null) {
                runCatching {
                    bottomSheetDialogFragment.show(
                        supportFragmentManager,
                        bottomSheetDialogFragment.javaClass.name
                    )
                }
            }
        } catch (e: Exception) {

        } finally {
            showDialogNow = true
        }
    }

    /**
     * Same tag check as showBottomSheet, without the reentry flag.
     */
    fun showDialog(bottomSheetDialogFragment: DialogFragment) {
        if (supportFragmentManager.findFragmentByTag(bottomSheetDialogFragment.javaClass.name) == null) {
            runCatching {
                bottomSheetDialogFragment.show(
                    supportFragmentManager,
                    bottomSheetDialogFragment.javaClass.name
                )
            }
        }
    }

    /**
     * Called from the Timer's thread. runOnUiThread is needed because observe must run on the main
     * thread. Each call observes a new LiveData, and routing it through isResponseValid lets a 401
     * or 440 log the user out.
     */
    private fun checkCurrentStatus() {

        if (!getUserToken().isNullOrEmpty()) {
            runOnUiThread {
                viewModel.checkCurrentStatus(getUserToken()).observe(this) { data ->
                    isResponseValid(data)

                }
            }
        }
    }

    /**
     * Reached only for HomeActivity, through handleStartServicesPermission.
     */
    private fun sceduleCheckForUserStatus() {
        // check the user status every 20 sec
        try {
            // Non-daemon timer. The first check runs 20 s after scheduling, not immediately, and
            // it is cancelled in onDestroy. An earlier timer is cancelled first, so repeated calls
            // (from onResume) keep a single schedule.
            statusTimer?.cancel()
            statusTimer = Timer("checkForUserStatus", false)
            statusTimer?.schedule(object : TimerTask() {
                override fun run() {
                    checkCurrentStatus()
                }
            }, 20000L, 20000L)

        } catch (e: Exception) {
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, which is why a new Timer is created on each
     * schedule.
     */
    private fun cancelCheckUserStatus() {
        try {
            statusTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Lets the content draw behind the system bars with a transparent status bar. The bottom
     * padding is added to any existing padding.
     */
    private fun makeActivityTransparentStatusBar() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT

        // إضافة padding أسفل الشاشة بناءً على ارتفاع شريط التنقل السفلي
        if (isSystemNavigationBarVisible(this)) {
            val navigationBarHeight = getSystemNavigationBarHeight(this)
            val contentView = findViewById<View>(android.R.id.content)!!
            contentView.setPadding(
                contentView.paddingLeft,
                contentView.paddingTop,
                contentView.paddingRight,
                contentView.paddingBottom + navigationBarHeight
            )
        }
    }

    /**
     * Reads only the legacy systemUiVisibility flags. The bar counts as visible when the
     * hide-navigation bit is clear.
     */
    private fun isSystemNavigationBarVisible(activity: Activity): Boolean {
        val decorView = activity.window.decorView
        val visibility = decorView.systemUiVisibility
        // Check if the system navigation bar is visible
        return (visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0
    }

    /**
     * getIdentifier returns 0 when the framework has no such dimension, and the height is then 0.
     */
    private fun getSystemNavigationBarHeight(activity: Activity): Int {
        val resources = activity.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
    /**
     * true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark icons for a light bar. false
     * clears only that bit and leaves the other flags. Below Android 6 (M) nothing changes.
     */
    fun setStatusBarIconLight(isLightStatusBarEnabled: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            var flags = decorView.systemUiVisibility
            if (isLightStatusBarEnabled) {
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = flags
        }
    }
}
