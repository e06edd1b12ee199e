/*
 * Hosts a web page and turns room-open requests from that page into a voice-room join, then opens
 * RoomActivity. A request flows through startForJoin, which gates on runtime permissions and parks
 * the room id in tempRoomID while a request is pending, then joinRoom, which fetches room info. It
 * continues to checkRoomInfo, which waits for RoomService and its socket, then to an optional
 * password dialog and canJoinRom, and finally joinNow. joinNow writes the chosen room into
 * RoomService's shared static LiveData before broadcasting the join. Failed API results go through
 * isResponseValid and checkError, which either log the user out or show an animated message card
 * that a countdown timer hides.
 */
package com.calvemex.lite.ui.activity.web_view

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.google.firebase.messaging.FirebaseMessaging
import com.calvemex.lite.R
import com.calvemex.lite.base.JoiningRoomViewModel
import com.calvemex.lite.databinding.ActivityWebviewFixedBinding
import com.calvemex.lite.helper.NetworkConnectionHelper
import com.calvemex.lite.helper.PermissionCallback
import com.calvemex.lite.helper.PermissionHandler
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.isServiceRunning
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import org.koin.android.ext.android.inject

import retrofit2.HttpException

private val TAG: String = "WebviewFixedActivity"

class WebviewFixedActivity :  FixedWebView() , (PermissionCallback) -> Unit {

    var countDownTimer: CountDownTimer? = null
    private val binding: ActivityWebviewFixedBinding by lazy { ActivityWebviewFixedBinding.inflate(layoutInflater) }
    /**
     * Created with the activity as both host and callback, so every permission result comes back
     * through invoke.
     */
    private val permissionHandler = PermissionHandler(this,  callback = this)
    /**
     * The room id waiting on a permission result; it is set only when startForJoin actually issues
     * a request.
     */
    private var tempRoomID : String?= null
    /**
     * Kept so an earlier password dialog is dismissed before a new one is shown.
     */
    private var passwordDialog: DialogRoomPassword? = null

    internal val viewModel: JoiningRoomViewModel by inject()

    /**
     * GENERATED clears tempRoomID and retries the join for the room that was waiting on the
     * permission, so a later grant cannot join a stale room. DENIED sends the user to settings. RATIONAL explains
     * why the permission just denied (microphone or Bluetooth) is needed.
     */
    override fun invoke(p1: PermissionCallback) {

        when (p1) {
            PermissionCallback.DENIED -> permissionHandler.openPermissionSettings()
            PermissionCallback.GENERATED -> {
                val roomId = tempRoomID
                tempRoomID = null
                roomId?.let {
                    startForJoin(it)
                }
            }

            PermissionCallback.RATIONAL -> {
                val msg = getString(R.string.accept_permission_hint)
                permissionHandler.showRationale(msg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The "url" extra is required; if it is missing, `!!` throws and onCreate stops before the
        // web view is set up.
        url = intent.getStringExtra("url")!!

        // Any exception from web view setup is caught and ignored, so the open-room callback below
        // is still registered.
        try {
            initialComponents(binding.webView)
            initialWebView(url)
        } catch (e: Exception) {
        }

         // Called from the page; the first argument is ignored and the second is used as the room
         // uid.
         setOpenRoom { _, uid  ->
            startForJoin(uid)
        }

    }

    /**
     * From Android 12 (API S) both microphone and Bluetooth-connect are required, but each call
     * requests only one, microphone first. Example: with both missing, this call requests
     * RECORD_AUDIO. A grant reaches invoke, which calls startForJoin again and now requests
     * BLUETOOTH_CONNECT. A second grant calls it once more, and that call reaches joinRoom.
     */
    fun startForJoin(uid: String){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (permissionHandler.isPermissionGranted(Manifest.permission.RECORD_AUDIO) &&
                permissionHandler.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
                joinRoom(uid)
            } else {
                if (!permissionHandler.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                    tempRoomID = uid
                    permissionHandler.requestPermission(Manifest.permission.RECORD_AUDIO)
                } else if (!permissionHandler.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
                    tempRoomID = uid
                    permissionHandler.requestPermission(Manifest.permission.BLUETOOTH_CONNECT)
                }
            }
        } else {
            // Below API S only the microphone permission is checked.
            if (permissionHandler.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                joinRoom(uid)
            } else {
                tempRoomID = uid
                permissionHandler.requestPermission(Manifest.permission.RECORD_AUDIO)
            }
        }

    }

    fun getUserToken(): String {
        return SharedHelper.getString(this@WebviewFixedActivity, SharedHelper.TOKEN)
    }
    private fun joinRoom(uid: String?) {

        // The work switches to Main at once because LiveData reads and observe must run on the
        // main thread.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                // A null uid ends the join silently.
                if (uid == null) return@withContext
                // If the service is already in this room, RoomActivity is reopened without effects
                // and no request is made. With no current room, the null-safe equals compares null
                // with a non-null uid and yields false.
                if (RoomService.currentRoomLiveData?.value?.uid.equals(uid)) {
                    startRoomActivity(showEffects = false)
                } else {
                    val response = viewModel.getRoomInfo(getUserToken(), uid)
                    // A new observer is added on each call and lives as long as the activity; each
                    // emission toggles the loading indicator by status.
                    response.observe(this@WebviewFixedActivity) { result ->
                        if (result.status == ApiStatus.LOADING) {
                            showLoading(this@WebviewFixedActivity)
                        } else {
                            cancelLoading(this@WebviewFixedActivity)
                        }
                        if (isResponseValid(result)) {
                            // leave the current room when the new room is not locked
                            if ((result.data as NewRoomResponse?)?.data?.isLocked == false) {
                                RoomService.currentRoomLiveData?.value?.uid?.let {
                                    SocketEventsHelper.leaveRoom(applicationContext, it)
                                }
                            }
                            // send data for check
                            val data = (result.data as NewRoomResponse?)?.data
                            checkRoomInfo(data)
                        }

                    }
                }
            }
        }

    }

    /**
     * Reschedules itself every 1000 ms until RoomService is running and its socket is connected,
     * and only then picks a join path. Example: service stopped → start it, wait 1 s, recheck →
     * socket not connected → request a restart, wait 1 s, recheck → decide. With an empty token
     * and no running service, the start step is skipped and the socket check runs.
     */
    internal fun checkRoomInfo(room: Room?) {

        room?.let {
            if (!isServiceRunning(this, RoomService::class.java) && getUserToken().isNullOrEmpty().not()) {
                val roomService = Intent(applicationContext, RoomService::class.java)
                startService(roomService)
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000)
                    checkRoomInfo(it)
                }
                return@let
            } else if (RoomService.isSocketConnected != true) {
                SocketEventsHelper.sendRestartSocket(this)
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000)
                    checkRoomInfo(it)
                }
                return@let
            }

            // A room equal to the stored ROOM_ID is joined directly, skipping the password and the
            // can-join check.
            if (it.uid.equals(SharedHelper.getString(this, SharedHelper.ROOM_ID))) {
                joinNow(it)
            } else if (it.isLocked == true) {
                getPasswordFromUser(it)
            } else {
                canJoinRom(it)
            }

        }

    }

    /**
     * Wrapping show in runCatching means a failing show, such as one after the state is saved, is
     * silently dropped.
     */
    private fun getPasswordFromUser(it: Room) {
        passwordDialog?.dismiss()
        passwordDialog = DialogRoomPassword.newInstance(object :
            DialogRoomPassword.OnRoomPasswordConfirm {
            override fun onRoomPasswordConfirm(password: String) {
                canJoinRom(it, password)
            }
        })
        runCatching {
            passwordDialog?.show(supportFragmentManager, "room_password")
        }
    }

    /**
     * The password is null for unlocked rooms, and a null uid is sent as an empty string.
     */
    private fun canJoinRom(it: Room, password: String? = null) {
        val response =
            viewModel.canJoinRoom(getUserToken(), it.uid.orEmpty(), password)
        response.observe(this) { apiResult ->
            if (apiResult.status == ApiStatus.LOADING) {
                showLoading(this)
            } else {
                cancelLoading(this)
            }
            if (isResponseValid(apiResult)) {
                joinNow(it)
            }
        }
    }

    /**
     * When a different room is current, a leave broadcast is sent first. The 200 ms delay runs
     * only when some room was current, so the leave goes out before the new room replaces it.
     */
    private fun joinNow(it: Room) {

        if (RoomService.currentRoomLiveData?.value != null) {
            if (RoomService.currentRoomLiveData?.value != it) {
                sendLeaveRoom(RoomService.currentRoomLiveData?.value?.uid)
            }
        }

        lifecycleScope.launch() {
            if (RoomService.currentRoomLiveData?.value != null) {
                delay(200)
            }
            // This must run before the assignment below, because when currentRoomLiveData is null
            // the null-safe assignment would store nothing.
            setDefaultValue()
            RoomService.currentRoomLiveData?.value = it
            // The join broadcast carries no room id, so it is sent only after the room is stored
            // in currentRoomLiveData.
            startListeners()
            startRoomActivity(showEffects = true)
        }

    }

    private fun startListeners() {
        Intent("SOCKET_RECEIVER").also {
            it.putExtra("ACTION_TYPE", "ACTION_JOIN")
            sendBroadcast(it)
        }
    }

    /**
     * Creates each RoomService holder only when it is null, so existing room, user and chair data
     * are kept.
     */
    private fun setDefaultValue() {

        if (RoomService.currentRoomLiveData == null) {
            RoomService.currentRoomLiveData = MutableLiveData()
        }
        if (RoomService.usersLiveData == null) {
            RoomService.usersLiveData = MutableLiveData(HashSet())
        }
        if (RoomService.usersHashmap == null) {
            RoomService.usersHashmap = HashMap()
        }

        if (RoomService.chairsLiveData == null) {
            RoomService.chairsLiveData = MutableLiveData()
        }

    }

    fun sendLeaveRoom(uid: String?) {
        Intent("SOCKET_RECEIVER").also {
            it.putExtra("ACTION_TYPE", "ACTION_LEAVE")
            it.putExtra("ROOM_ID", uid)
            sendBroadcast(it)
        }
    }

    /**
     * SUCCESS gives true. ERROR reports the error and gives false. LOADING and any other status
     * give false without reporting.
     */
    fun isResponseValid(data: ApiResult<*>): Boolean {
        when (data.status) {
            ApiStatus.SUCCESS -> return true
            ApiStatus.ERROR -> checkError(data.throwable)
            else -> {}
        }
        return false
    }

    /**
     * A null throwable shows a generic message; a non-HTTP throwable shows nothing.
     */
    private fun checkError(throwable: Throwable?) {
        throwable ?: return displayServerMessageError(
            NetworkConnectionHelper.isConnected(),
            exception = "ERROR!!"
        )

        if (throwable is HttpException) {
            when (throwable.response()?.code()) {
                // An unauthorized session clears the stored user and the FCM token, then restarts
                // at SplashActivity; finishAffinity closes this task's activities.
                401 -> {
                    SharedHelper.clearUser(this)
                    FirebaseMessaging.getInstance().deleteToken()
                    val i = Intent(this, SplashActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(i)
                    finishAffinity()
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }

                500 -> {
                    displayServerMessageError(true, exception = "TemporaryError")
                }

                // Shows the server's error body first, then logs out the same way as 401.
                440 -> {
                    displayServerMessageError(true, throwable.response()?.errorBody()?.string())
                    SharedHelper.clearUser(this)
                    FirebaseMessaging.getInstance().deleteToken()
                    val i = Intent(this, SplashActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(i)
                    finishAffinity()
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }

                else -> displayServerMessageError(
                    NetworkConnectionHelper.isConnected(),
                    throwable.response()?.errorBody()?.string()
                )
            }
        }
    }


    fun displayServerMessageError(
        isNetworkConnected: Boolean?,
        exception: String?
    ) {
        runCatching {
            // The `!!` calls and the whole block sit inside runCatching, so a layout without these
            // views simply shows nothing.
            val frameMessage = findViewById<FrameLayout>(R.id.frame_message)!!
            val cardMessage = findViewById<CardView>(R.id.card_message)!!
            // An already visible card is collapsed to zero width so it grows again for the new
            // message.
            if (cardMessage.visibility == View.VISIBLE) {
                cardMessage.scaleX = 0F
            }
            val messageTextView = findViewById<TextView>(R.id.message)!!
            messageTextView.set("")
            frameMessage.visibility = View.VISIBLE
            cardMessage.visibility = View.VISIBLE
            cardMessage.animate().scaleX(1f).duration = 800
            // The listener is set on the same view animator before start, so the text and timer
            // begin only after the 800 ms grow ends.
            cardMessage.animate().setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // A false flag shows the offline text; true or null shows the parsed server
                    // message.
                    messageTextView.set(
                        if (isNetworkConnected == false)
                            getString(R.string.check_internet_connection)
                        else
                            getException(exception)
                    )
                    countDownTimer?.cancel()
                    // Counts down 3000 ms in 500 ms ticks, where p0 is the time remaining. Only
                    // the tick near 500 ms remaining falls in 400..500 and starts a 500 ms shrink,
                    // and onFinish then hides both views.
                    countDownTimer = object : CountDownTimer(3000, 500) {
                        override fun onTick(p0: Long) {
                            if (p0 in 400..500) {
                                messageTextView?.set("")
                                // The listener is cleared first so the end of the shrink does not
                                // call onAnimationEnd again and restart the message and timer.
                                cardMessage.animate().setListener(null).scaleX(0F).setDuration(500).start()
                            }
                        }

                        override fun onFinish() {
                            cardMessage.visibility = View.GONE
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
        }
    }



    /**
     * Empty input gives "". Valid JSON is parsed by handleJsonError, and the return inside
     * runCatching leaves the function. Non-JSON text is returned unchanged.
     */
    internal fun getException(exception: String?): String {
        return if (exception.isNullOrEmpty()) ""
        else {
            runCatching {
                return handleJsonError(JSONObject(exception))
            }
            exception
        }
    }
    /**
     * Checks keys in the order "errors", "error", "message", then falls back to the whole JSON
     * text. For an object, only the first non-empty value is kept, because appending happens only
     * while errorMessage is empty. Example: {"errors":{"name":["Required"]}} → getString gives
     * ["Required"] → stripping gives Required.
     */
    private fun handleJsonError(jsonObject: JSONObject): String {
        logD(jsonObject.toString(), "com.calvemex.voicechat.base.TAG", "error body")
        var errorMessage = ""
        if (jsonObject.has("errors")) {
            if (jsonObject["errors"] as? JSONObject != null) {
                val keys = jsonObject.getJSONObject("errors").keys()
                while (keys.hasNext()) {
                    val next = keys.next()
                    val singleError = jsonObject.getJSONObject("errors").getString(next)
                    if (singleError.isNullOrEmpty()) continue
                    if (errorMessage.isNullOrEmpty()) errorMessage += singleError
                }
            } else if (jsonObject["errors"] as? String != null) {
                errorMessage = jsonObject.optString("errors")
            }
        } else if (jsonObject.has("error")) {
            if (jsonObject["error"] as? JSONObject != null) {
                val keys = jsonObject.getJSONObject("error").keys()
                while (keys.hasNext()) {
                    val next = keys.next()
                    val singleError = jsonObject.getJSONObject("error").getString(next)
                    if (singleError.isNullOrEmpty()) continue
                    if (errorMessage.isNullOrEmpty()) errorMessage += singleError
                }
            } else if (jsonObject["error"] as? String != null) {
                errorMessage = jsonObject.optString("error")
            }
        } else if (jsonObject.has("message")) {
            errorMessage = jsonObject.getString("message")
        } else {
            errorMessage = jsonObject.toString()
        }
        // Every bracket and double quote is removed, including any inside the message text itself.
        return errorMessage.replace("]", "")
            .replace("[", "")
            .replace("\"", "")
    }





    /**
     * With CLEAR_TOP, an existing RoomActivity in the task has the activities above it cleared;
     * "show-effects" is passed through to it.
     */
    internal fun startRoomActivity(showEffects : Boolean) {
        val mIntent = Intent(this, RoomActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("show-effects", showEffects)
        }
        try {
            startActivity(mIntent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    /**
     * Only the first press of the back key (repeatCount 0) steps back in web history; other keys
     * and a page with no history fall through.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Check if the key event was the Back button and if there's history
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        // If it didn't handle the event, handle it normally
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reached when onKeyDown did not consume back. A focused web view with history goes back;
     * otherwise default handling runs and the activity finishes.
     */
    override fun onBackPressed() {
        if(binding.webView.isFocused){
            if (binding.webView.canGoBack()) {
                try {
                    binding.webView.goBack()
                } catch (e: Exception) {
                }
            }
            else {
                super.onBackPressed()
                finish()
            }
        }
        else {
            super.onBackPressed()
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
