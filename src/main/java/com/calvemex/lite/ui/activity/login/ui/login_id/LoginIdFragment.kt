/*
 * Logs a user in by numeric ID and password, then stores the session and chat credentials and
 * sends the user onward. The Next button validates the input and calls loginUid, which clears the
 * stored user and waits for the Firebase messaging token before calling the view model's login.
 * The observer registered in onViewCreated handles that result. It saves the bearer token and
 * user, requests chat credentials, and once those arrive it saves them and opens registration or
 * home.
 */
package com.calvemex.lite.ui.activity.login.ui.login_id

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FrammentLoginByIdBinding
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
import com.calvemex.lite.ui.activity.splash.LoginViewModel
import com.calvemex.lite.ui.activity.web_view.ActivityWebView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class LoginIdFragment : BaseFragment<FrammentLoginByIdBinding>(FrammentLoginByIdBinding::inflate){
    private val loginViewModel by inject<LoginViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvPrivacy.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    (it as TextView).text.toString(),
                    "https://messenger.example/privacy.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }
            tvConditions.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    (it as TextView).text.toString(),
                    "https://messenger.example/privacy.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }
            ivBack.setOnClickListener { activity?.onBackPressed() }
            btnNext.setOnClickListener {
                // Checks run in order: terms box, then ID, then password. The explicit isEmpty
                // test is needed because TextUtils.isDigitsOnly returns true for an empty string.
                // An ID such as "12a" fails the digit check.
                if (!binding?.checkBox!!.isChecked) {
                    Toast.makeText(requireContext(), getString(R.string.accepting_terms), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                } else if (edtId.editableText.toString().isEmpty() || !TextUtils.isDigitsOnly(edtId.editableText.toString())
                ) {
                    edtId.error = getString(R.string.invalid_uid)
                    return@setOnClickListener
                }
                // Only the length is checked: "abc12" (5 characters) is rejected and "abc123"
                // passes.
                if (edtPassword.editableText.toString().length < 6) {
                    edtPassword.error = getString(R.string.invalid_password)
                    return@setOnClickListener
                }

                loginUid(edtId.text.toString(), edtPassword.text.toString())
            }

            setupObserver()
        }
    }

    private fun setupObserver() {
        // Bound to the view's lifecycle. Any status other than LOADING hides the loading
        // indicator, and only results that isResponseValid accepts go on to checkResponse.
        loginViewModel.loginMutableLiveData.observe(viewLifecycleOwner) {
            if (it.status == ApiStatus.LOADING) {
                showLoading()
            } else {
                cancelLoading()
            }
            if (isResponseValid(it)) {
                checkResponse(it.data as UserLoginResponse?)
            }
        }
    }

    private fun checkResponse(data: UserLoginResponse?) {
        if (data != null) {
            lifecycleScope.launch {
                showLoading()
                // The token is stored with a "Bearer " prefix before getChatCredential is called
                // with getUserToken().
                context?.let { SharedHelper.saveString(it, SharedHelper.TOKEN, "Bearer ${data.meta?.token}") }
                context?.let { SharedHelper.saveUser(it, data.data) }
                loginViewModel.getChatCredential(getUserToken())
                // A new observer is added each time a login result reaches this point. Only
                // SUCCESS acts, and other statuses do nothing here.
                loginViewModel.chatCredientialLiveData.observe(viewLifecycleOwner) {

                    if (it.status == ApiStatus.SUCCESS) {
                        saveCredintial(it.data as KeysCredentialResponse?)
                        // A missing or empty stored DOB sends the user into the REGISTER flow.
                        // Otherwise HomeActivity opens. The credentials are saved before either
                        // one starts.
                        val userThatLoggedInCircularly = context != null &&
                                (SharedHelper.getString(requireContext(), SharedHelper.DOB).isNullOrEmpty())

                        if (userThatLoggedInCircularly) {
                            context?.let { it1 -> LoginActivity.newInstance(it1, LoginActivity.LOGIN_TYPE.REGISTER) }
                        } else startActivity(HomeActivity::class.java)

                        // Finishes this activity and the ones below it in the task, so Back cannot
                        // return to login.
                        activity?.finishAffinity()
                    }
                }
            }
        }
    }

    private fun saveCredintial(data: KeysCredentialResponse?) {
        Log.d("LoginIdFragment", "saveCredintial")
        // Null data saves nothing. Each key is passed through rot41Decrypt before it is stored.
        if (data != null) {
            context?.let { SharedHelper.saveString(it, SharedHelper.APP_ID, data.APPID?.rot41Decrypt()) }
            context?.let { SharedHelper.saveString(it, SharedHelper.SECKRET, data.SECRETKEY?.rot41Decrypt()) }
        }
    }

    private fun loginUid(id: String, pass: String) {
        // Clearing first means an earlier user's data is gone even if this login fails. The login
        // request is sent only from the success listener, so no request is made if the messaging
        // token cannot be fetched.
        context?.let { SharedHelper.clearUser(it) }
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            val deviceId = getDeviceID(context)
            val ip = RetrofitClient.getIp()
            loginViewModel.login(id, pass, it, deviceId, ip)
        }
    }

}
