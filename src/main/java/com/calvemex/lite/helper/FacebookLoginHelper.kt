@file:JvmName("FacebookLoginHelperKt")

package com.calvemex.lite.helper

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONObject

/**
 * Log tag, private to this file.
 */
private val TAG = "FacebookLoginHelper"

/**
 * Signs in with Facebook and posts the user's profile JSON (id, name, email), or null when the
 * sign-in is cancelled or fails.
 */
class FacebookLoginHelper(private val activity: AppCompatActivity) {

    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    private val userAccount = MutableLiveData<JSONObject?>()
    val userAccountLivedata: LiveData<JSONObject?> get() = userAccount

    private var callbackRegistered = false

    /**
     * The callback is registered on the first sign-in, so creating the helper does not touch the
     * Facebook SDK.
     */
    private fun registerCallback() {
        if (callbackRegistered) return
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The profile is read with the token just granted.
                val request = GraphRequest.newMeRequest(result.accessToken) { jsonObject, _ ->
                    userAccount.postValue(jsonObject)
                }
                request.parameters = Bundle().apply { putString("fields", "id,name,email") }
                request.executeAsync()
            }

            override fun onCancel() {
                userAccount.postValue(null)
            }

            override fun onError(error: FacebookException) {
                error.logE(TAG, "login facebook")
                userAccount.postValue(null)
            }
        })
        callbackRegistered = true
    }

    fun singIn() {
        try {
            registerCallback()
            // Any earlier session is dropped so the account can be chosen again.
            LoginManager.getInstance().logOut()
            LoginManager.getInstance().logInWithReadPermissions(activity, callbackManager, listOf("email", "public_profile"))
        } catch (e: Exception) {
            e.logE(TAG, "login facebook")
            userAccount.postValue(null)
        }
    }
}
