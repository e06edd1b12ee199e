/*
 * Base activity that wraps its context with the stored language and drives joining a room.
 * checkRoomInfo chooses between joining at once, asking for a password, or sending a can-join
 * request. joinNow then leaves any current room, fills the shared RoomService LiveData and opens
 * RoomActivity, and room actions reach the socket side only as SOCKET_RECEIVER broadcasts. API
 * results pass through isResponseValid and checkError, which log the user out on 401 or 440 and
 * otherwise show a message card that a shared countdown timer hides again. onResume shows a
 * spinning overlay for the current room when the layout has overlay_frame.
 */
package com.calvemex.lite.base

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.messaging.FirebaseMessaging
import com.calvemex.lite.R
import com.calvemex.lite.helper.NetworkConnectionHelper
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.logD
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.NewRoomResponse
import com.calvemex.lite.network.data.Room
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.room.RoomActivity
import com.calvemex.lite.ui.activity.splash.SplashActivity
import com.calvemex.lite.ui.dialog.DialogRoomPassword
import com.calvemex.lite.utils.MyContextWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.android.ext.android.inject
import retrofit2.HttpException

private const val TAG = "BaseRoomActivity"

/**
 * Open so that screens can extend it. The message and overlay helpers need view ids from the
 * layout: without them the message falls back to a toast, and the overlay step is skipped.
 */
open class BaseRoomActivity : AppCompatActivity() {

    /**
     * At most one password dialog is kept; each new request dismisses the old one first.
     */
    private var passwordDialog: DialogRoomPassword? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * Cancels the message timer so its callbacks stop touching the views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }


    /**
     * Resolved lazily through Koin on first use. It supplies the room-info and can-join LiveData.
     */
    private val viewModel: JoiningRoomViewModel by inject()

    /**
     * The context is wrapped by MyContextWrapper with the stored language before super receives
     * it, so the wrapped context is the base for everything this activity resolves.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang = SharedHelper.getAppLanguage(newBase)
        val context = MyContextWrapper.wrap(newBase, lang)
        super.attachBaseContext(context)
    }

    fun getUserImage() = SharedHelper.getString(this, SharedHelper.PROFILE_URL)
    fun getUserName() = SharedHelper.getString(this, SharedHelper.NAME)
    fun getUserToken() = SharedHelper.getString(this, SharedHelper.TOKEN)

    /**
     * -1 stands for no stored ID when getInt returns null.
     */
    fun getUserID() = SharedHelper.getInt(this, SharedHelper.ID)
        ?: -1

    /**
     * A null uid does nothing. If the uid is already the current room, RoomActivity reopens
     * without effects; otherwise room info is requested, and on success the room goes to
     * checkRoomInfo. The body switches to Main because LiveData.observe must be called on the main
     * thread.
     */
    private fun joinRoom(roomUid: String?) {

        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                if (roomUid == null)
                    return@withContext

                if (RoomService.currentRoomLiveData?.value?.uid == roomUid) {
                    startRoomActivity(false)
                    return@withContext
                }

                // Each emission toggles the loading indicator: it shows while the status is
                // LOADING and is cancelled for any other status.
                viewModel.getRoomInfo(getUserToken(), roomUid).let {
                    it.observe(this@BaseRoomActivity) {
                        if (it.status == ApiStatus.LOADING)
                            showLoading(this@BaseRoomActivity)
                        else cancelLoading(this@BaseRoomActivity)
                        if (isResponseValid(it)) {
                            checkRoomInfo((it.data as NewRoomResponse?)?.data)
                        }
                    }
                }

            }
        }
    }

    /**
     * A null room is ignored. A room whose uid matches the stored ROOM_ID joins at once, skipping
     * both the lock and the can-join check. A locked room asks for a password first, and an
     * unlocked one goes to canJoinRom with no password.
     */
    fun checkRoomInfo(room: Room?) {
        room?.let {
            if (it.uid == SharedHelper.getString(this, SharedHelper.ROOM_ID))
                joinNow(room)
            else {
                if (it.isLocked == true)
                    getPasswordFromUser(it)
                else canJoinRom(it)
            }
        }

    }

    /**
     * A null room uid is sent as an empty string. Only a successful response continues to joinNow;
     * an error is handled by checkError.
     */
    private fun canJoinRom(room: Room, password: String? = null) {

        viewModel.canJoinRoom(getUserToken(), room.uid ?: "", password).observe(this) {
            if (it.status == ApiStatus.LOADING)
                showLoading(this)
            else
                cancelLoading(this)
            if (isResponseValid(it))
                joinNow(room)
        }
    }

    /**
     * The previous room is left only when it differs from the new one by equality, so rejoining
     * the same room sends no leave broadcast.
     */
    private fun joinNow(room: Room) {

        val roomValue = RoomService.currentRoomLiveData?.value
        if (roomValue != null && roomValue != room) {
            sendLeaveRoom(roomValue.uid)
        }
        // Order matters here. setDefaultValue must create the holders first, because an assignment
        // through a null currentRoomLiveData would skip the new room, and the join broadcast goes
        // out only once the room is set.
        lifecycleScope.launch {

            // The 200 ms pause happens whenever a room was already set, including the same room,
            // before it is replaced.
            if (RoomService.currentRoomLiveData?.value != null)
                delay(200)
            setDefaultValue()
            RoomService.currentRoomLiveData?.value = room
            startListeners()
            startRoomActivity(true)
        }
    }

    /**
     * CLEAR_TOP brings an existing RoomActivity in the task to the front and finishes the
     * activities above it. showEffects travels as the show-effects extra: true from joinNow, false
     * when the current room is reopened.
     */
    fun startRoomActivity(showEffects: Boolean) {

        val intent = Intent(this, RoomActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("show-effects", showEffects)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Implicit broadcast with the SOCKET_RECEIVER action. The leave request carries the room id,
     * which may be null.
     */
    private fun sendLeaveRoom(roomId: String?) {
        val intent = Intent("SOCKET_RECEIVER")
        intent.putExtra("ACTION_TYPE", "ACTION_LEAVE")
        intent.putExtra("ROOM_ID", roomId)
        sendBroadcast(intent)

    }

    /**
     * Each shared holder is created only when it is missing, so data already held in an existing
     * holder is kept.
     */
    private fun setDefaultValue() {
        if (RoomService.currentRoomLiveData == null)
            RoomService.currentRoomLiveData = MutableLiveData()
        if (RoomService.usersLiveData == null)
            RoomService.usersLiveData = MutableLiveData(HashSet())
        if (RoomService.usersHashmap == null)
            RoomService.usersHashmap = HashMap()
        if (RoomService.chairsLiveData == null)
            RoomService.chairsLiveData = MutableLiveData()
    }

    /**
     * The join broadcast carries no room id; it is sent after currentRoomLiveData holds the new
     * room.
     */
    private fun startListeners() {

        val intent = Intent("SOCKET_RECEIVER")
        intent.putExtra("ACTION_TYPE", "ACTION_JOIN")
        sendBroadcast(intent)

    }

    /**
     * The password the user confirms goes to canJoinRom. Any failure while showing the dialog is
     * dropped by runCatching.
     */
    private fun getPasswordFromUser(room: Room) {
        passwordDialog?.dismiss()
        passwordDialog = DialogRoomPassword.newInstance(object : DialogRoomPassword.OnRoomPasswordConfirm {
            override fun onRoomPasswordConfirm(password: String) {
                canJoinRom(room, password)
            }
        })
        runCatching {

            passwordDialog?.show(supportFragmentManager, "room_password")
        }

    }

    /**
     * Only SUCCESS gives true. ERROR also sends the throwable through checkError, and LOADING or
     * any other status returns false quietly.
     */
    fun isResponseValid(data: ApiResult<*>): Boolean {
        when (data.status) {
            ApiStatus.SUCCESS -> {
                return true
            }

            ApiStatus.ERROR -> {
                checkError(data.throwable)
                return false
            }

            else -> return false
        }
    }

    /**
     * Only a retrofit HttpException is handled; null and any other throwable are ignored.
     */
    private fun checkError(throwable: Throwable?) {
        throwable ?: return
        throwable.let {
            if (it is HttpException) {
                when (it.response()?.code()) {
                    // On 401 the stored user and messaging token are wiped. The app then restarts
                    // at SplashActivity and closes this activity together with those below it in
                    // the task.
                    401 -> {
                        SharedHelper.clearUser(this)
                        FirebaseMessaging.getInstance().deleteToken()
                        val intent = Intent(this, SplashActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finishAffinity()
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }

                    // TemporaryError is not JSON, so getException shows it unchanged.
                    500 -> {
                        displayServerMessageError(true, "TemporaryError")
                    }

                    // On 440 the server's body is shown first, then the user is logged out the
                    // same way as for 401, whatever the current activity is.
                    440 -> {
                        displayServerMessageError(true, it.response()?.errorBody()?.string())
                        SharedHelper.clearUser(this)
                        FirebaseMessaging.getInstance().deleteToken()
                        val intent = Intent(this, SplashActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finishAffinity()
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }

                    else -> {
                        // Any other code shows the body, or the check-internet string when
                        // NetworkConnectionHelper reports no connection.
                        displayServerMessageError(
                            NetworkConnectionHelper.isConnected(),
                            it.response()?.errorBody()?.string()
                        )
                    }
                }
            }

        }
    }

    /**
     * Each !! lookup throws when the layout lacks that view; runCatching turns that, and any other
     * failure, into a short toast. A null isNetworkConnected counts as connected.
     */
    fun displayServerMessageError(
        isNetworkConnected: Boolean?,
        exception: String?,
    ) {
        kotlin.runCatching {
            val frameMessage = findViewById<FrameLayout>(R.id.frame_message)!!
            val card = findViewById<CardView>(R.id.card_message)!!
            // A card still visible from an earlier message restarts from zero width, so the 800 ms
            // grow plays again.
            if (card.visibility == View.VISIBLE)
                card.scaleX = 0f
            val message = findViewById<TextView>(R.id.message)!!
            set(message, "")
            frameMessage.visibility = View.VISIBLE
            card.visibility = View.VISIBLE
            card.animate().scaleX(1f).setDuration(800).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    set(
                        message,
                        if (isNetworkConnected == false) getString(R.string.check_internet_connection) else getException(
                            exception
                        )
                    )
                    // Ticks come about every 500 ms from 3000 ms down, so roughly the last tick
                    // collapses the card over 500 ms. onFinish then hides both views and drops the
                    // timer.
                    countDownTimer?.cancel()
                    countDownTimer = object : CountDownTimer(3000, 500) {
                        override fun onTick(p0: Long) {
                            // Collapse the card shortly before the timer runs out
                            if (p0 in 400..500) {
                                set(message, "")
                                card.animate().scaleX(0f).setDuration(500).setListener(null).start()
                            }
                        }

                        override fun onFinish() {
                            card.visibility = View.GONE
                            frameMessage.visibility = View.GONE
                            countDownTimer?.cancel()
                            countDownTimer = null
                        }
                    }
                    countDownTimer?.start()

                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            }).start()
        }.onFailure {
            Toast.makeText(this, "layout not attached", Toast.LENGTH_SHORT).show()
        }
    }

    fun getException(exception: String?): String {
        // Null or empty input gives an empty message. Text that is not JSON, such as
        // TemporaryError, is returned unchanged.
        if (exception.isNullOrEmpty())
            return ""
        return try {
            handleJsonError(JSONObject(exception))
        } catch (e: Throwable) {
            exception
        }

    }

    /**
     * The order of precedence is errors, then error, then message, then the raw JSON. For an
     * object value the first non-empty field wins: {"errors":{"phone":["Invalid"]}} yields
     * ["Invalid"], which the final replace calls strip to Invalid. A value that is neither an
     * object nor a string leaves the message empty.
     */
    private fun handleJsonError(jsonObject: JSONObject): String {

        // Logs the whole body, tagged BaseRoomActivity, before it is parsed.
        logD(jsonObject.toString(), "BaseRoomActivity", "error body")
        var errorsMessages = ""
        if (jsonObject.has("errors")) {
            if (jsonObject.get("errors") is JSONObject) {
                val keys = jsonObject.getJSONObject("errors").keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = jsonObject.getJSONObject("errors").getString(key.toString())
                    if (value.isNotEmpty()) {
                        if (errorsMessages.isEmpty())
                            errorsMessages = value
                    }
                }
            } else if (jsonObject.get("errors") is String)
                errorsMessages = jsonObject.optString("errors")

        } else if (jsonObject.has("error")) {
            if (jsonObject.get("error") is JSONObject) {
                val keys = jsonObject.getJSONObject("error").keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = jsonObject.getJSONObject("error").getString(key.toString())
                    if (value.isNotEmpty())
                        if (errorsMessages.isEmpty())
                            errorsMessages = value
                }
            } else if (jsonObject.get("error") is String)
                errorsMessages = jsonObject.optString("error")
        } else if (jsonObject.has("message"))
            errorsMessages = jsonObject.getString("message")
        else errorsMessages = jsonObject.toString()
        return errorsMessages.replace("]", "").replace("[", "").replace("\"", "")
    }

    override fun onResume() {
        super.onResume()
        try {
            // Screens without overlay_frame skip the overlay entirely. Exceptions in this block
            // are printed and ignored.
            if (findViewById<View>(R.id.overlay_frame) != null) {
                val roomOverlay = RoomService.currentRoomLiveData?.value
                val overlayFrameLayout = findViewById<RelativeLayout>(R.id.overlay_frame)!!
                // With no current room the overlay is hidden; otherwise the room's name and
                // promotional image are shown.
                if (roomOverlay == null) {
                    overlayFrameLayout.visibility = View.GONE
                } else {
                    val title = findViewById<TextView>(R.id.title)!!
                    val image = findViewById<ShapeableImageView>(R.id.roomImage)!!
                    set(title, roomOverlay.name)
                    loadImage(image, roomOverlay.promotionalImagePath)

                    // The rotation is attached only when the image has none, so later resumes do
                    // not replace a running spin. One full turn takes 4 s and repeats without end.
                    if (image.animation == null) {
                        val rotate = RotateAnimation(
                            0f, 360f, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                        )

                        rotate.duration = 4000
                        rotate.repeatCount = Animation.INFINITE
                        rotate.repeatMode = 0
                        rotate.fillAfter = true
                        image.animation = rotate
                    }


                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Starts the given class with a plain intent and a system fade transition.
     */
    fun startActivity(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * The dialog's class name is its tag. A sheet whose tag is already present is not shown again,
     * and errors from show are dropped.
     */
    fun showBottomSheet(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        if (supportFragmentManager.findFragmentByTag(bottomSheetDialogFragment.javaClass.name) == null)
            kotlin.runCatching {

                bottomSheetDialogFragment.show(
                    supportFragmentManager, bottomSheetDialogFragment.javaClass.name
                )
            }

    }

    /**
     * Same tag rule as showBottomSheet, for any DialogFragment.
     */
    fun showDialog(bottomSheetDialogFragment: DialogFragment) {
        if (supportFragmentManager.findFragmentByTag(bottomSheetDialogFragment.javaClass.name) == null)
            kotlin.runCatching {
                bottomSheetDialogFragment.show(
                    supportFragmentManager, bottomSheetDialogFragment.javaClass.name
                )
            }

    }


}
