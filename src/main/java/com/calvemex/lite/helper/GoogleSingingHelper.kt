/*
 * Runs Google Sign-In from either an AppCompatActivity or a Fragment and publishes the chosen
 * account, or null, through userAccountLivedata. The init block builds the sign-in options,
 * creates the client from whichever host is present, signs out any cached account, and registers
 * the result launcher. singIn then launches the client's sign-in intent through that launcher. The
 * helper must be constructed while the host can still register for activity results.
 */
package com.calvemex.lite.helper

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.calvemex.lite.R

private const val TAG = "GoogleSingingHelper"

class GoogleSingingHelper(
    private val activity: AppCompatActivity? = null,
    private val fragment: Fragment? = null,
) {

    /**
     * Holds the signed-in account on success, and null on cancel, failure, or a launch error.
     */
    val userAccountLivedata = MutableLiveData<GoogleSignInAccount>()
    private var mGoogleApiClient: GoogleSignInClient? = null
    /**
     * Null when neither host was given or when registration threw, for example if it is registered
     * after the host has started; singIn then does nothing.
     */
    private val launcher: ActivityResultLauncher<Intent>?


    init {
        // The web client id is read from the activity first, then from the fragment's context, and
        // falls back to an empty string when neither is available.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope("email"))
            .requestIdToken(
                activity?.getString(
                    R.string.default_web_client_id
                ) ?: fragment?.context?.getString(
                    R.string.default_web_client_id
                ) ?: ""
            )

            .requestServerAuthCode(
                activity?.getString(
                    R.string.default_web_client_id
                ) ?: fragment?.context?.getString(
                    R.string.default_web_client_id
                ) ?: ""
            )
            .requestEmail()
            .build()

        if (activity != null) {
            mGoogleApiClient = GoogleSignIn.getClient(activity, gso)
        } else if (fragment != null) {
            mGoogleApiClient = fragment.activity?.let { GoogleSignIn.getClient(it, gso) }
        }
        // Clears the cached account so the next sign-in prompts for an account instead of reusing
        // the previous one.
        mGoogleApiClient?.signOut()
        //for activity or framgent
        launcher = try {
            (activity ?: fragment as ActivityResultCaller?)?.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val signInResult =
                        result.data?.let { Auth.GoogleSignInApi.getSignInResultFromIntent(it) }
                    // A success requires both RESULT_OK and a successful parsed result; any other
                    // combination posts null.
                    if (signInResult?.isSuccess == true) {
                        val account = signInResult.signInAccount
                        userAccountLivedata.value = account
                    } else {
                        userAccountLivedata.value = null
                    }
                } else userAccountLivedata.value = null
            }
        } catch (e: Exception) {
            null
        }

    }

    /**
     * The result is delivered asynchronously to the launcher callback. postValue in the catch lets
     * the error be reported even when singIn is not called on the main thread.
     */
    fun singIn() {
        try {
            val signInIntent = mGoogleApiClient?.signInIntent
            launcher?.launch(signInIntent)
        } catch (e: Exception) {
            e.logE(TAG, "login google ")
            userAccountLivedata.postValue(null)
        }

    }

}
