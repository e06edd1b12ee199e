/*
 * Base class for fragments that use a ViewBinding. It inflates the binding through a factory the
 * subclass passes in, and keeps it only between onCreateView and onDestroyView. It also offers
 * helpers for API results, stored user fields and showing dialogs. Results go through
 * isResponseValid, which hands errors to checkError: an HTTP 401 or 440 clears the stored user,
 * deletes the messaging token and restarts at SplashActivity, while other codes go to
 * displayServerMessageError. That method needs frame_message, card_message and message views in
 * the layout, and hides the card again with a countdown timer that onDestroyView cancels.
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
import androidx.fragment.app.Fragment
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
 * Subclasses pass the function that inflates their binding from a LayoutInflater. It is called
 * once for each view creation, with no parent container.
 */
abstract class BaseFragment<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) : Fragment() {
    /**
     * Non-null from onCreateView until onDestroyView sets it back to null, so check it for null
     * outside that window.
     */
    var binding: VB? = null

    /**
     * Call form of binding.
     */
    @JvmName("bindingValue")
    fun getBinding(): VB? = binding

    /**
     * One timer shared by every message display. Each message cancels the previous timer before it
     * starts its own.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = bindingInflater.invoke(inflater)
        requireNotNull(binding) { "Binding cannot be null" }
        return binding!!.root
    }

    /**
     * Receiver form of isResponseValid, so a result can be checked as result.isResponseValid().
     * The JVM name keeps it apart from the one-argument method.
     */
    @JvmName("isResponseValidExt")
    fun ApiResult<*>.isResponseValid(): Boolean = isResponseValid(this)

    /**
     * Only SUCCESS gives true. ERROR also passes the throwable to checkError, which may log the
     * user out or show a message. LOADING and any other status return false with no side effect.
     */
    fun isResponseValid(data: ApiResult<*>): Boolean {
        when (data.status) {
            ApiStatus.SUCCESS -> return true
            ApiStatus.ERROR -> {
                checkError(data.throwable)
                return false
            }

            else -> return false
        }
    }

    /**
     * Only a retrofit HttpException is handled; a null throwable or any other exception is ignored
     * here.
     */
    private fun checkError(thrown: Throwable?) {
        thrown ?: return
        if (thrown is HttpException) {
            val exception = thrown
            when {
                // On 401 the stored user and messaging token are wiped. SplashActivity then starts
                // with CLEAR_TOP, and finishAffinity closes the current activity and those below
                // it in the task.
                exception.response()?.code() == 401 -> {
                    context?.let { SharedHelper.clearUser(it) }
                    FirebaseMessaging.getInstance().deleteToken()
                    val intent = Intent(context, SplashActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    startActivity(intent)
                    activity?.finishAffinity()
                    activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom)
                }

                // On 500 the literal TemporaryError becomes the message text, because getException
                // returns text that does not parse as JSON unchanged.
                exception.response()?.code() == 500 -> {
                    /**
                     * show server down status
                     */
                    displayServerMessageError(true, "TemporaryError")
                }

                // On 440 the user is cleared and the server's error body is shown before the token
                // is deleted. If the host is already SplashActivity or LoginActivity, the method
                // stops there instead of restarting the splash screen.
                exception.response()?.code() == 440 -> {
                    context?.let { SharedHelper.clearUser(it) }
                    displayServerMessageError(true, exception.response()?.errorBody()?.string())
                    FirebaseMessaging.getInstance().deleteToken()
                    if (activity is SplashActivity || activity is LoginActivity)
                        return

                    val intent = Intent(context, SplashActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    startActivity(intent)
                    activity?.finishAffinity()
                    activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom)
                }

                else -> {
                    // Any other code shows the error body, or the check-internet string when
                    // NetworkConnectionHelper reports no connection.
                    displayServerMessageError(NetworkConnectionHelper.isConnected(), exception.response()?.errorBody()?.string())
                }
            }
        }
    }

    /**
     * A null isNetworkConnected counts as connected; only false switches to the check-internet
     * string. Any exception while finding or animating the views ends in a short toast.
     */
    fun  displayServerMessageError(isNetworkConnected: Boolean?, exception: String?) {
        try {
            val frameLayout = view?.findViewById<FrameLayout>(R.id.frame_message)
            val relativeBlock = view?.findViewById<CardView>(R.id.card_message)
            // A card still showing from an earlier message snaps back to zero width, so the 500 ms
            // grow plays again from the start.
            if (relativeBlock?.visibility == View.VISIBLE) {
                relativeBlock.scaleX = 0f
            }
            val tvMessage = view?.findViewById<TextView>(R.id.message)
            tvMessage?.set("")
            frameLayout?.visibility = View.VISIBLE
            relativeBlock?.visibility = View.VISIBLE
            relativeBlock?.animate()?.scaleX(1f)?.setDuration(500)?.setListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The animation can end after the fragment is detached, where getString would
                    // throw, so the callback stops instead.
                    if (!isAdded) return
                    tvMessage?.set(
                        if (isNetworkConnected == false) getString(R.string.check_internet_connection)
                        else getException(exception)
                    )
                    countDownTimer?.cancel()
                    // Ticks come about every 500 ms from 3000 ms down. The tick whose remaining
                    // time falls in 400..500, roughly the last one, blanks the text and shrinks
                    // the card over 500 ms. onFinish then hides both views and drops the timer.
                    countDownTimer = object : CountDownTimer(3000, 500) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (millisUntilFinished in 400..500) {
                                tvMessage?.set("")
                                relativeBlock?.animate()?.scaleX(0f)?.setDuration(500)?.setListener(null)?.start()
                            }
                        }

                        override fun onFinish() {
                            relativeBlock?.visibility = View.GONE
                            frameLayout?.visibility = View.GONE
                            countDownTimer?.cancel()
                            countDownTimer = null
                        }
                    }
                    countDownTimer?.start()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })?.start()
        } catch (e: Throwable) {
            Toast.makeText(context, "layout not attached", Toast.LENGTH_SHORT).show()
        }
    }

    fun getException(exception: String?): String {
        // A null or empty body gives an empty message. A body that is not JSON, such as
        // TemporaryError, is returned as it is.
        if (exception.isNullOrEmpty()) return ""
        return try {
            val jsonObject = JSONObject(exception)
            handleJsonError(jsonObject)
        } catch (e: Throwable) {
            exception
        }
    }

    /**
     * The order of precedence is error, then message, then the whole JSON text. Brackets and
     * double quotes are then stripped from the result.
     */
    private fun handleJsonError(jsonObject: JSONObject): String {
        return when {
            // An error value that is neither an object nor a string, such as a number, gives an
            // empty message.
            jsonObject.has("error") -> {
                if (jsonObject["error"] is JSONObject) {
                    // The fold keeps the first non-empty value among the keys of the error object.
                    // For {"error":{"email":["Taken"]}} getString returns ["Taken"], which the
                    // stripping turns into Taken.
                    jsonObject.getJSONObject("error").keys().asSequence().fold("") { message, key ->
                        if (jsonObject.getJSONObject("error")
                                .getString(key).isNotEmpty() && message.isEmpty()
                        ) jsonObject.getJSONObject("error")
                            .getString(key) else message
                    }
                } else if (jsonObject["error"] is String) {
                    jsonObject.optString("error")
                } else {
                    ""
                }
            }

            jsonObject.has("message") -> jsonObject.getString("message")
            else -> jsonObject.toString()
        }.replace("]", "")
            .replace("[", "").replace("\"", "")
    }

    /**
     * The view can be destroyed while the fragment lives on, so the timer and the binding are
     * released here and not in onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // ViewModels in this fragment's store are cleared on final destruction, but kept when the
        // activity is recreated for a configuration change.
        if (activity?.isChangingConfigurations != true) viewModelStore.clear()
    }

    /**
     * Returns the stored profile URL, or null when the fragment is detached or nothing is stored.
     * The token, name and ID getters below follow the same pattern, with "" or -1 as their
     * defaults.
     */
    fun getUserImage(): String? {
        context?.let { SharedHelper.getString(it, SharedHelper.PROFILE_URL) }?.let {
            return it
        }
        return null
    }

    fun getUserToken(): String {
        context?.let { SharedHelper.getString(it, SharedHelper.TOKEN) }?.let {
            return it
        }
        return ""
    }

    fun getUserName(): String {
        context?.let { SharedHelper.getString(it, SharedHelper.NAME) }?.let {
            return it
        }
        return ""
    }

    fun getUserID(): Int {
        context?.let { SharedHelper.getInt(it, SharedHelper.ID) }?.let {
            return it
        }
        return -1
    }

    /**
     * Property forms of the getters above.
     */
    @get:JvmName("userImage")
    val userImage: String? get() = getUserImage()

    @get:JvmName("userToken")
    val userToken: String get() = getUserToken()

    @get:JvmName("userID")
    val userID: Int get() = getUserID()

    fun showBottomSheet(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        // The sheet's class name is the tag. A sheet whose tag is present is not shown again, and
        // errors from show are dropped.
        if (childFragmentManager.findFragmentByTag(bottomSheetDialogFragment.javaClass.name) == null) {
            try {
                bottomSheetDialogFragment.show(childFragmentManager, bottomSheetDialogFragment.javaClass.name)
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Same tag rule as showBottomSheet, for any DialogFragment.
     */
    fun showDialog(bottomSheetDialogFragment: DialogFragment) {
        if (childFragmentManager.findFragmentByTag(bottomSheetDialogFragment.javaClass.name) == null) {
            try {
                bottomSheetDialogFragment.show(childFragmentManager, bottomSheetDialogFragment.javaClass.name)
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Overload that takes a class: it starts that class with a plain intent and a system fade
     * transition.
     */
    fun startActivity(activityClass: Class<*>) {
        startActivity(Intent(context, activityClass))
        activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
