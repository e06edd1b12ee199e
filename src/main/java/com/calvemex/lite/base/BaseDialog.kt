/*
 * Holds a generic base for dialog fragments that inflate their view through a supplied ViewBinding
 * factory and show a transparent, lightly dimmed window. Subclasses pass an ApiResult to
 * isResponseValid. On an ERROR status, checkError maps the HTTP code either to signing the user
 * out and restarting at SplashActivity, or to displayServerMessageError. That method animates an
 * in-layout message card and hides it again with a timer. The binding and the timer are shared
 * state released in onDestroy.
 */
package com.calvemex.lite.base

import android.animation.Animator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.firebase.messaging.FirebaseMessaging
import com.calvemex.lite.R
import com.calvemex.lite.helper.NetworkConnectionHelper
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.ui.activity.splash.SplashActivity
import org.json.JSONObject
import retrofit2.HttpException

/**
 * The binding is non-null only between onCreateView and onDestroy, so callers outside that span
 * see null.
 */
open class BaseDialog<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) : DialogFragment() {
    var binding: VB? = null

    /**
     * Holds at most one pending auto-hide timer, so a new error message can cancel the previous
     * one's countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = bindingInflater.invoke(inflater)
        return binding?.root ?: throw IllegalArgumentException("Binding cannot be null")
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        binding = null
        // The view-model store is kept across rotation and cleared only when the host activity is
        // really going away.
        if (activity?.isChangingConfigurations != true) viewModelStore.clear()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // Keep background dimming light
            setDimAmount(0.1f)
            // Make window background transparent
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    /**
     * These fall back to an empty token and an ID of -1 when the fragment has no context.
     */
    fun getUserToken(): String = context?.let { SharedHelper.getString(it, SharedHelper.TOKEN) } ?: ""
    fun getUserID(): Int = context?.let { SharedHelper.getInt(it, SharedHelper.ID) } ?: -1

    /**
     * Property forms of the getters above.
     */
    @get:JvmName("userToken")
    val userToken: String get() = getUserToken()

    @get:JvmName("userID")
    val userID: Int get() = getUserID()

    /**
     * The extension and the member compile to the same JVM signature because the receiver becomes
     * the first parameter, so the extension gets its own JVM name.
     */
    @JvmName("isResponseValidExt")
    fun ApiResult<*>.isResponseValid(): Boolean = isResponseValid(this)

    /**
     * Only SUCCESS counts as valid; ERROR also runs error handling, while any other status returns
     * false silently.
     */
    fun isResponseValid(data: ApiResult<*>) = when (data.status) {
        ApiStatus.SUCCESS -> true
        ApiStatus.ERROR -> {
            checkError(data.throwable)
            false
        }

        else -> false
    }

    /**
     * Only HttpException is acted on; any other throwable, or null, is ignored.
     */
    private fun checkError(throwable: Throwable?) {
        when (throwable) {
            is HttpException -> {
                when (throwable.response()?.code()) {
                    401 -> {
                        context?.let { SharedHelper.clearUser(it) }
                        FirebaseMessaging.getInstance().deleteToken()
                        // The stored user and the push token are cleared first, but no restart
                        // happens when the host already is the splash screen.
                        if (activity is SplashActivity) return
                        val intent = Intent(context, SplashActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }
                        startActivity(intent)
                        activity?.finishAffinity()
                        activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }

                    500 -> {
                        displayServerMessageError(true, "TemporaryError")
                    }

                    // Unlike 401, this branch shows the server's message and relaunches the splash
                    // screen even when the host is already SplashActivity.
                    440 -> {
                        displayServerMessageError(true, throwable.response()?.errorBody()?.string())
                        context?.let { SharedHelper.clearUser(it) }
                        FirebaseMessaging.getInstance().deleteToken()
                        val intent = Intent(context, SplashActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }
                        startActivity(intent)
                        activity?.finishAffinity()
                        activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom)
                    }

                    else -> {
                        // Passing the connectivity flag lets the message fall back to the
                        // check-internet text when the device is offline.
                        displayServerMessageError(
                            isNetworkConnected = NetworkConnectionHelper.isConnected(),
                            exception = throwable.response()?.errorBody()?.string()
                        )
                    }
                }
            }
        }
    }

    /**
     * Expects frame_message, card_message and message views in the dialog's layout. The card grows
     * in over 500 ms, then the text is set and a 3000 ms timer shrinks and hides it.
     */
    fun displayServerMessageError(isNetworkConnected: Boolean?, exception: String?) {
        try {
            val layoutMessage = view?.findViewById<FrameLayout>(R.id.frame_message)
            val cardMessage = view?.findViewById<CardView>(R.id.card_message)

            // A card that is already showing is reset to zero width, so the grow-in animation
            // plays again for the new message.
            val isShowing = cardMessage?.visibility == View.VISIBLE
            if (isShowing) {
                cardMessage?.scaleX = 0f
            }

            val message = view?.findViewById<TextView>(R.id.message)
            message?.set("")
            layoutMessage?.visibility = View.VISIBLE
            cardMessage?.visibility = View.VISIBLE

            cardMessage?.animate()?.scaleX(1f)?.setDuration(500)?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    // getString needs an attached fragment, and the animation can end after the
                    // dialog has been dismissed.
                    if (!isAdded) return
                    message?.set(if (isNetworkConnected == false) getString(R.string.check_internet_connection) else getException(exception))

                    countDownTimer?.cancel()
                    countDownTimer = object : CountDownTimer(3000, 500) {
                        override fun onTick(p0: Long) {
                            // Ticks come roughly every 500 ms. The tick with 400 to 500 ms left
                            // starts a 500 ms shrink-out, which ends about when onFinish hides the
                            // views.
                            if (p0 in 400..500) {
                                message?.set("")
                                cardMessage?.animate()?.scaleX(0f)?.setDuration(500)?.setListener(null)?.start()
                            }
                        }

                        override fun onFinish() {
                            cardMessage?.visibility = View.GONE
                            layoutMessage?.visibility = View.GONE

                            countDownTimer?.cancel()
                            countDownTimer = null
                        }
                    }
                    countDownTimer?.start()
                }

                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })?.start()

        } catch (e: Throwable) {
            // A failure anywhere in showing the message ends up as a toast instead of a crash.
            Toast.makeText(context, "layout not attached", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A null or empty body gives an empty string, and a body that is not valid JSON is returned as
     * is.
     */
    fun getException(exception: String?): String {
        if (exception.isNullOrEmpty())
            return ""

        return try {
            val json = JSONObject(exception)
            handleJsonError(json)
        } catch (e: Throwable) {
            exception
        }
    }

    /**
     * An error object yields the first non-empty value in key order. Otherwise the error string,
     * the message field or the whole JSON is used, and brackets and quotes are then stripped. For
     * example, {"error":{"email":["taken"]}} gives ["taken"], which becomes taken.
     */
    private fun handleJsonError(jsonObject: JSONObject): String {
        var error = ""
        if (jsonObject.has("error")) {
            if (jsonObject.get("error") is JSONObject) {
                val iterator = jsonObject.getJSONObject("error").keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = jsonObject.getJSONObject("error").getString(key)
                    if (value.isNotEmpty() && error.isEmpty()) error = value
                }
            } else if (jsonObject.get("error") is String) {
                error = jsonObject.optString("error")
            }
        } else if (jsonObject.has("message")) {
            error = jsonObject.getString("message")
        } else {
            error = jsonObject.toString()
        }

        return error
            .replace("]", "")
            .replace("[", "")
            .replace("\"", "")
    }
}
