/*
 * Drives Firebase phone-number sign-in for one Activity and reports the outcome through
 * responseLivedata. sendToPhone starts verification, and the shared callbacks object stores the
 * verification id and resend token when the code is sent. confirmCode later turns the user's code
 * plus that stored id into a credential, so it only works after onCodeSent has run. Both manual
 * confirmation and instant verification end in signInWithPhoneAuthCredential, which posts true or
 * false. parseContact is independent and normalises a raw number into E.164 digits without the
 * leading plus.
 */
package com.calvemex.lite.helper

import android.app.Activity
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import java.util.concurrent.TimeUnit

private const val TAG = "FirebasePhoneAuthHelper"

class FirebasePhoneAuthHelper(activity: Activity) {

    private val activity = activity
    /**
     * Empty until onCodeSent fills it; confirmCode reads it, so confirming before a code was sent
     * builds a credential from an empty id.
     */
    private var storedVerificationId: String = ""
    /**
     * Set only by onCodeSent; while null, resendVerificationCode does nothing.
     */
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Receives true after a successful sign-in and false on every failure path: verification
     * failure, credential or sign-in error. Sending a code does not post to it. Writes use value,
     * so they must happen on the main thread.
     */
    val responseLivedata = MutableLiveData<Boolean>()
    private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            // Firebase calls this when it verifies the number without the user typing a code, so
            // sign-in starts here without confirmCode.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {

                signInWithPhoneAuthCredential(credential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                // False is posted for every exception type, while the toasts below cover only two
                // of them; other errors are only logged.
                responseLivedata.value=false
                e.logE(TAG, "onVerificationFailed")
                when (e) {
                    is FirebaseAuthInvalidCredentialsException -> {
                        Toast.makeText(activity, "invalid request", Toast.LENGTH_SHORT).show()
                    }
                    is FirebaseTooManyRequestsException -> {
                        Toast.makeText(activity, "quota has been exceeded", Toast.LENGTH_SHORT).show()
                    }
                }


            }

            // Overwrites the id and token on each send or resend, so confirmCode always uses the
            // most recently sent code.
            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                Toast.makeText(activity, "Code sent successfully", Toast.LENGTH_SHORT).show()

                storedVerificationId = verificationId
                resendToken = token
            }
        }

    /**
     * Reuses the token saved by onCodeSent so Firebase treats this as a resend; it returns
     * silently if no code has been sent yet.
     */
    fun resendVerificationCode(phoneNumber: String) {
        if (callbacks == null) return
        val token = resendToken ?: return
        PhoneAuthProvider.verifyPhoneNumber(
            PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(phoneNumber)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(activity)                 // Activity (for callback binding)
                .setCallbacks(callbacks!!)          // OnVerificationStateChangedCallbacks
                .setForceResendingToken(token) // ForceResendingToken from callbacks
                .build()
        )
    }

    /**
     * Options are built only while callbacks is non-null, and otherwise the call is a no-op; the
     * result arrives later through the callbacks, not as a return value.
     */
    fun sendToPhone(phoneNumber: String) {
        phoneNumber.logD(TAG, "sending to phone")
        val options = callbacks?.let {
            PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(phoneNumber)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(activity)                 // Activity (for callback binding)
                .setCallbacks(it)          // OnVerificationStateChangedCallbacks
                .build()
        }
        options?.let {
            PhoneAuthProvider.verifyPhoneNumber(it)
        }
    }

    fun confirmCode(code: String) {
        // Any exception from building the credential or starting sign-in is logged here, and
        // responseLivedata is set to false.
        runCatching {
            // getCredential pairs the code with the id from the last onCodeSent.
            val credential =
                PhoneAuthProvider.getCredential(storedVerificationId, code)

            signInWithPhoneAuthCredential(credential)
        }.onFailure {
            Log.w(TAG, "confirmCode:failure", it)
            responseLivedata.value = false
        }
    }

    /**
     * The listener is tied to activity, so Firebase drops it when that activity stops; a result
     * arriving after that never reaches responseLivedata.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        FirebaseAuth.getInstance()
            .signInWithCredential(credential)
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    val user = task.result?.user
                    responseLivedata.value = true
                } else {
                    responseLivedata.value = false
                    Toast.makeText(
                        activity,
                        "sending code failed,try again later",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Sign in failed, display a message and update the UI
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        // The verification code entered was invalid
                    }
                }
            }
    }

    /**
     * Returns a number only when it parses, is valid and is MOBILE or FIXED_LINE_OR_MOBILE; every
     * other case returns null. A non-numeric countrycode throws from toInt, outside the try.
     */
    fun parseContact(contact: String?, countrycode: String): String? {
        val phoneUtil = PhoneNumberUtil.createInstance(activity)
        // The numeric calling code picks the default region used to read numbers written without a
        // plus, for example 44 gives GB; an unknown code yields region ZZ, so only numbers with an
        // explicit plus can parse.
        val phoneRegion = phoneUtil.getRegionCodeForCountryCode(
            countrycode.toInt()
        )
        var isValid: Boolean
        var numberType: PhoneNumberUtil.PhoneNumberType?
        var formattedNumber: String? = null
        var phone: Phonenumber.PhoneNumber? = null
        try {
            // Either caught exception leaves isValid false and numberType null, so the method
            // falls through to return null.
            phone = phoneUtil.parse(contact, phoneRegion)
            isValid = phoneUtil.isValidNumber(phone)
            numberType = phoneUtil.getNumberType(phone)
        } catch (e: NumberParseException) {
            e.printStackTrace()
            isValid = false
            numberType = null
        } catch (e: NullPointerException) {
            e.printStackTrace()
            isValid = false
            numberType = null
        }
        if (isValid) {
            if (PhoneNumberUtil.PhoneNumberType.MOBILE == numberType || PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE == numberType) {
                // E.164 always starts with a plus, which substring(1) removes: a result beginning
                // +44 is returned beginning 44.
                formattedNumber =
                    phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.E164).substring(1)
            }
        }
        return formattedNumber
    }

}
