/*
 * Gives bottom sheets an inflated view binding, the stored user's token, id, name and image, and
 * handling of API results. isResponseValid sends an ERROR result's HttpException to checkError.
 * Depending on the status code, checkError either signs the user out and restarts at
 * SplashActivity, or shows a message through displayServerMessageError. That method animates a
 * message card in and writes the server text parsed by getException and handleJsonError; a
 * CountDownTimer, shared with onDestroy, hides the card again after three seconds. showBottomSheet
 * and showDialog add a child dialog at most once per class.
 */
package com.calvemex.lite.base

import android.animation.Animator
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.calvemex.lite.R
import com.calvemex.lite.helper.NetworkConnectionHelper
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.ui.activity.login.LoginActivity
import com.calvemex.lite.ui.activity.splash.SplashActivity
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Base for bottom sheets whose view comes from the given binding inflater; the binding is held
 * only between onCreateView and onDestroy.
 */
abstract class BaseBottomSheet<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) :
    BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy, so code that runs outside that window sees
     * null.
     */
    var binding: VB? = null

    /**
     * At most one message timer runs at a time. A new message cancels the old timer, and onDestroy
     * cancels whatever is left.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container is not passed to the inflater function, so the binding is inflated without
        // a parent.
        binding = bindingInflater.invoke(inflater)
        return binding?.root ?: throw IllegalArgumentException("Binding cannot be null")
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        countDownTimer?.cancel()
        countDownTimer = null
        // The view-model store is kept only while the host activity is being recreated for a
        // configuration change. With no activity attached, null is not true, so the store is
        // cleared.
        if (activity?.isChangingConfigurations != true) viewModelStore.clear()
    }

    /**
     * Call form of binding.
     */
    @JvmName("bindingValue")
    fun getBinding(): VB? = binding

    /**
     * Without an attached context these return "", -1 or null instead of reading stored values.
     */
    fun getUserToken(): String = context?.let { SharedHelper.getString(it, SharedHelper.TOKEN) } ?: ""
    fun getUserID(): Int = context?.let { SharedHelper.getInt(it, SharedHelper.ID) } ?: -1
    fun getUserName(): String = context?.let { SharedHelper.getString(it, SharedHelper.NAME) } ?: ""
    fun getUserImage(): String? = context?.let { SharedHelper.getString(it, SharedHelper.PROFILE_URL) }

    /**
     * Property forms of the getters above.
     */
    @get:JvmName("userToken")
    val userToken: String get() = getUserToken()

    @get:JvmName("userID")
    val userID: Int get() = getUserID()

    @get:JvmName("userName")
    val userName: String get() = getUserName()

    @get:JvmName("userImage")
    val userImage: String? get() = getUserImage()

    /**
     * Extension form: result.isResponseValid() inside a subclass calls the member below.
     */
    @JvmName("isResponseValidExt")
    fun ApiResult<*>.isResponseValid(): Boolean = isResponseValid(this)

    /**
     * Only SUCCESS counts as valid; ERROR also routes its throwable through checkError, and every
     * other status is just false.
     */
    fun isResponseValid(data: ApiResult<*>): Boolean = when (data.status) {
        ApiStatus.SUCCESS -> true
        ApiStatus.ERROR -> {
            checkError(data.throwable)
            false
        }

        else -> false
    }

    private fun checkError(throwable: Throwable?) {
        // Only HttpException is handled; null and other throwables show nothing.
        if (throwable !is HttpException) return
        // A null response, or any code other than 401, 500 and 440, falls to the else branch.
        when (throwable.response()?.code()) {
            401 -> {
                // Sign-out drops the stored user and the messaging token, restarts at
                // SplashActivity and finishes the task's activities that share this affinity.
                context?.let { SharedHelper.clearUser(it) }
                FirebaseMessaging.getInstance().deleteToken()
                val intent = Intent(context, SplashActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                // This needs the fragment to be attached, because Fragment.startActivity goes
                // through its host.
                startActivity(intent)
                activity?.finishAffinity()
                activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            // "TemporaryError" is not JSON, so getException returns it unchanged as the text
            // shown.
            500 -> displayServerMessageError(true, "TemporaryError")

            440 -> {
                // The error body can be read only once, so its text is passed straight on.
                displayServerMessageError(true, throwable.response()?.errorBody()?.string())
                context?.let { SharedHelper.clearUser(it) }
                FirebaseMessaging.getInstance().deleteToken()
                // From SplashActivity or LoginActivity no restart is started, but the message and
                // the sign-out above still happen.
                if (activity is SplashActivity || activity is LoginActivity) return
                val intent = Intent(context, SplashActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
                activity?.finishAffinity()
                activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            else -> displayServerMessageError(
                NetworkConnectionHelper.isConnected(),
                throwable.response()?.errorBody()?.string()
            )
        }
    }

    /**
     * Shows the message in the sheet's frame_message/card_message/message views. Only an explicit
     * false shows the connection text; a layout without those views shows a Toast instead.
     */
    fun displayServerMessageError(isNetworkConnected: Boolean?, exception: String?) {
        try {
            val layoutMessage = view?.findViewById<FrameLayout>(R.id.frame_message)
            val cardMessage = view?.findViewById<CardView>(R.id.card_message)
            // A card that is already showing is collapsed to zero scale first, so each new message
            // grows in from the start.
            if (cardMessage?.visibility == View.VISIBLE) {
                cardMessage.scaleX = 0f
            }
            val message = view?.findViewById<TextView>(R.id.message)
            // The text stays blank while the card grows and is filled in only when the animation
            // ends.
            message?.set("")
            layoutMessage?.visibility = View.VISIBLE
            cardMessage?.visibility = View.VISIBLE
            cardMessage?.animate()?.scaleX(1f)?.setDuration(500)?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    // The fragment can be removed during the 500 ms animation, and getString would
                    // then fail without a host.
                    if (!isAdded) return
                    // For example, a null or true flag with the text {"message":"Bad code"} shows
                    // Bad code.
                    message?.set(if (isNetworkConnected == false) getString(R.string.check_internet_connection) else getException(exception))
                    countDownTimer?.cancel()
                    // Runs 3000 ms in total with a tick every 500 ms, and the card stays visible
                    // until the collapse starts.
                    countDownTimer = object : CountDownTimer(3000, 500) {
                        override fun onTick(p0: Long) {
                            // The tick with 400 to 500 ms left starts a 500 ms shrink, timed to
                            // end about when onFinish hides both views.
                            if (p0 in 400..500) {
                                message?.set("")
                                cardMessage.animate()?.scaleX(0f)?.setDuration(500)?.setListener(null)?.start()
                            }
                        }

                        override fun onFinish() {
                            cardMessage.visibility = View.GONE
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
            // Any throw while finding or animating the views ends in this Toast instead of the
            // message.
            Toast.makeText(context, "layout not attached", Toast.LENGTH_SHORT).show()
        }
    }

    fun getException(exception: String?): String {
        // Null or empty text gives an empty message.
        if (exception.isNullOrEmpty()) return ""
        return try {
            // Text that is not a JSON object makes the constructor throw, so plain text is shown
            // as it is.
            handleJsonError(JSONObject(exception))
        } catch (e: Throwable) {
            exception
        }
    }

    /**
     * "error" wins over "message"; with neither, the whole JSON text is returned. From an error
     * object the first non-empty value in key order is used.
     */
    private fun handleJsonError(jsonObject: JSONObject): String {
        var error = ""
        // For example, {"error":{"email":["taken"]}} reads the array as the text ["taken"], and
        // the stripping at the end turns it into taken.
        if (jsonObject.has("error")) {
            if (jsonObject.get("error") is JSONObject) {
                val iterator = jsonObject.getJSONObject("error").keys()
                while (iterator.hasNext()) {
                    val value = jsonObject.getJSONObject("error").getString(iterator.next())
                    // Every key is read, but only the first non-empty value is kept.
                    if (value.isNotEmpty() && error.isEmpty()) error = value
                }
            } else if (jsonObject.get("error") is String) {
                // An "error" value of any other type, such as a number, leaves error empty, so the
                // result is "".
                error = jsonObject.optString("error")
            }
        } else if (jsonObject.has("message")) {
            error = jsonObject.getString("message")
        } else {
            error = jsonObject.toString()
        }
        // Brackets and double quotes are stripped from every result, including the whole JSON text
        // from the last branch above.
        return error.replace("]", "").replace("[", "").replace("\"", "")
    }

    fun showBottomSheet(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        // The class name is the tag, so at most one sheet per class is added here.
        if (childFragmentManager.findFragmentByTag(bottomSheetDialogFragment.javaClass.name) == null) {
            try {
                // show can throw, for example once the host's state has been saved. The sheet is
                // then simply not shown.
                bottomSheetDialogFragment.show(childFragmentManager, bottomSheetDialogFragment.javaClass.name)
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Same once-per-class rule as showBottomSheet, here for any DialogFragment.
     */
    fun showDialog(bottomSheetDialogFragment: DialogFragment) {
        if (childFragmentManager.findFragmentByTag(bottomSheetDialogFragment.javaClass.name) == null) {
            try {
                bottomSheetDialogFragment.show(childFragmentManager, bottomSheetDialogFragment.javaClass.name)
            } catch (ignored: Throwable) {
            }
        }
    }
}
