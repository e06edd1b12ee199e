/*
 * Runs the phone verification step of sign-in or phone-number change: on view creation it sends a
 * code to the number in the arguments and starts a 60-second resend countdown. The user enters the
 * code, the Next button hands it to the phone-auth helper, and a true value on the helper's
 * response LiveData triggers loginPhone. The "PhoneUpdateStatus" argument selects one of two
 * flows, and loginPhone and setupObserver must agree on it. A fresh login saves the token and
 * user, fetches chat credentials, then opens registration or home. A phone update saves the
 * returned user and closes the activity.
 */
package com.calvemex.lite.ui.activity.login.ui.otp

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FrammentOtpBinding
import com.calvemex.lite.helper.FirebasePhoneAuthHelper
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.getDeviceID
import com.calvemex.lite.helper.rot41Decrypt
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.KeysCredentialResponse
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.ui.activity.login.LoginActivity
import com.calvemex.lite.ui.activity.login.ui.register.UpdateProfileViewModel
import com.calvemex.lite.ui.activity.splash.LoginViewModel
import com.calvemex.lite.ui.activity.web_view.ActivityWebView
import `in`.aabhasjindal.otptextview.OTPListener
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

private const val TAG = "OtpFragment"

class OtpFragment : BaseFragment<FrammentOtpBinding>(FrammentOtpBinding::inflate), OTPListener {
    private var countDownTimer: CountDownTimer? = null
    /**
     * Lazy and nullable: if the fragment has no activity on first access, this stays null for the
     * fragment's life, and every helper call below is skipped.
     */
    private val phoneAuthHelper by lazy { activity?.let { FirebasePhoneAuthHelper(it) } }
    private val loginViewModel: LoginViewModel by inject()
    private val updateViewModel: UpdateProfileViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The code is sent before the countdown starts, so the resend button stays unavailable
            // for the first 60 seconds after the initial send.
            sendOtpMessage()
            setupCountDownTimer()
            tvPrivacy.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    (it as TextView).text.toString(),
                    "https://app.example/privacy.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }
            tvConditions.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    (it as TextView).text.toString(),
                    "https://app.example/privacy.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }
            phoneAuthHelper?.let { firebaseHelper ->
                firebaseHelper.responseLivedata?.observe(viewLifecycleOwner) {
                    if (it) {
                        // A missing "phone" argument is passed on as the literal text "null",
                        // because toString is called on a nullable String.
                        loginPhone(arguments?.getString("phone").toString())
                    }
                }
            }
            ivBack.setOnClickListener { activity?.onBackPressed() }
            edtOtp.setOtpListener(this@OtpFragment)
            btnNext.setOnClickListener {
                // Only the typed code goes to the helper; the login itself starts later, when the
                // helper's response LiveData reports true.
                phoneAuthHelper?.confirmCode(edtOtp.otp.toString())
            }
            setupObserver()
        }
    }

    private fun setupCountDownTimer() {
        countDownTimer?.cancel()
        // Removing the resend listener while counting stops repeated resends; onFinish attaches it
        // again.
        binding?.btnCounter?.setOnClickListener(null)
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, rounded down: for example, 59500 ms remaining displays
                // 59.
                binding?.btnCounter?.text = (millisUntilFinished / 1000).toInt().toString()
            }

            override fun onFinish() {
                binding?.btnCounter?.apply {
                    text = getString(R.string.resend_code)
                    setOnClickListener {
                        phoneAuthHelper?.let {
                            val phone =
                                it.parseContact(
                                    arguments?.getString("phone").toString(),
                                    arguments?.getString("code").toString()
                                )
                            // A contact the helper cannot parse leaves the button in its resend
                            // state, and no new countdown starts.
                            if (phone != null) {
                                phoneAuthHelper?.resendVerificationCode(
                                    phone
                                )
                                // Restarting cancels the finished timer and detaches this listener
                                // until the next countdown ends.
                                setupCountDownTimer()
                            }
                        }
                    }
                }
            }
        }
        countDownTimer?.start()
    }

    private fun sendOtpMessage() {
        phoneAuthHelper?.let {
            it.parseContact(
                arguments?.getString("phone").toString(),
                arguments?.getString("code").toString()
            )?.let {
                // The parsed number gets a leading "+" here; the resend path passes the parsed
                // value without it.
                phoneAuthHelper?.sendToPhone("+$it")
            }
        }
    }

    private fun loginPhone(phone: String) {
        // The FCM token obtained here is what the login request sends as its device token; without
        // a successful token fetch, neither branch runs.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { task ->
            // A "PhoneUpdateStatus" of "null" means a fresh login, anything else a phone update
            if (arguments?.getString("PhoneUpdateStatus") != "null") {
                updateViewModel.updateProfile(
                    getUserToken(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    phone
                )
            } else {
                // Stored user data is cleared before a fresh login, so an earlier account's values
                // are not kept.
                context?.let { SharedHelper.clearUser(it) }
                loginViewModel.login(null, null, phone, "Moon Guest", "", task,
                    context.getDeviceID(), RetrofitClient.getIp(), phone)
            }
        }
    }

    private fun setupObserver() {
        // Must use the same test as loginPhone; otherwise the observed LiveData would never
        // receive the request's result.
        if (arguments?.getString("PhoneUpdateStatus") == "null") {
            loginViewModel.loginMutableLiveData.observe(viewLifecycleOwner) {
                if (it.status == ApiStatus.LOADING) {
                    showLoading()
                } else {
                    cancelLoading()
                }
                // Loading is shown or hidden before validation, so the spinner is dismissed even
                // for failed responses.
                if (!isResponseValid(it)) return@observe
                checkResponse(it.data)
            }
        } else {
            updateViewModel.updateProfileLiveData.observe(viewLifecycleOwner) {
                cancelLoading()
                if (!isResponseValid(it)) return@observe
                // The activity finishes whether or not the response carried user data.
                it.data?.data?.let { it1 -> context?.let { ctx -> SharedHelper.saveUser(ctx, it1) } }
                activity?.finish()
            }
        }
    }

    private fun checkResponse(data: UserLoginResponse?) {
        data?.let {
            lifecycleScope.launch {
                showLoading()
                context?.let { ctx ->
                    SharedHelper.saveString(
                        ctx, SharedHelper.TOKEN, "Bearer ${data.meta?.token}"
                    )
                }
                context?.let { ctx -> SharedHelper.saveUser(ctx, data.data) }
                loginViewModel.getChatCredential(getUserToken())
                loginViewModel.chatCredientialLiveData.observe(viewLifecycleOwner) {
                    if (it.status == ApiStatus.SUCCESS) {
                        saveCredintial(it.data)
                        if (context?.let { ctx ->
                                SharedHelper.getString(ctx, SharedHelper.DOB).isNullOrEmpty()
                            } == true
                        ) {
                            // An empty or missing stored DOB is treated as an incomplete profile,
                            // so the user is sent to registration instead of home.
                            context?.apply {
                                LoginActivity.newInstance(this, LoginActivity.LOGIN_TYPE.REGISTER)
                            }
                        } else {
                            startActivity(HomeActivity::class.java)
                        }
                        // finishAffinity closes the whole task, so Back cannot return to the login
                        // screens.
                        activity?.finishAffinity()
                    }
                }
            }
        }
    }

    private fun saveCredintial(data: KeysCredentialResponse?) {
        Log.d("devtag", "saveCredintial")
        // A null credential response saves nothing; a null field is saved as null after the safe
        // call.
        data?.apply {
            context?.let { SharedHelper.saveString(it, SharedHelper.APP_ID, this.APPID?.rot41Decrypt()) }
            context?.let { SharedHelper.saveString(it, SharedHelper.SECKRET, this.SECRETKEY?.rot41Decrypt()) }
        }
    }

    override fun onInteractionListener() {
        // Next is enabled only while exactly six characters are entered; for example, deleting one
        // digit after completion disables it again.
        binding?.btnNext?.isEnabled = binding?.edtOtp?.otp?.length == 6
    }

    override fun onOTPComplete(otp: String) {
        binding?.btnNext?.isEnabled = true
    }

}
