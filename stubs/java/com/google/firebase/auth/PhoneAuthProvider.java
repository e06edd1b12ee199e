// Stand-in for PhoneAuthProvider of firebase-auth (not served by Maven Central). No SMS leaves the
// device: verifyPhoneNumber makes a 6-digit code, writes it to the log (tag "PhoneAuthProvider")
// and keeps it; a credential is good only when it carries that code for its verification id.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {

    private static final String TAG = "PhoneAuthProvider";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Codes sent, by verification id. */
    private static final Map<String, SentCode> SENT_CODES = new ConcurrentHashMap<>();

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        final String phoneNumber = options.phoneNumber;
        if (phoneNumber == null || !phoneNumber.matches("\\+?[0-9]{4,15}")) {
            deliver(options, () -> callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException(
                            "The phone number is not valid: " + phoneNumber)));
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format(java.util.Locale.US, "%06d", RANDOM.nextInt(1_000_000));
        SENT_CODES.put(verificationId, new SentCode(phoneNumber, code));
        Log.i(TAG, "verification code for " + phoneNumber + ": " + code);
        final ForceResendingToken token = new ForceResendingToken();
        deliver(options, () -> callbacks.onCodeSent(verificationId, token));
    }

    /** Runs the callback on the main thread, unless the activity it is bound to has gone. */
    private static void deliver(final PhoneAuthOptions options, final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (options.activity != null
                    && (options.activity.isFinishing() || options.activity.isDestroyed())) {
                return;
            }
            callback.run();
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The phone number the credential's code was sent to, or null when the code does not match. */
    static String phoneNumberFor(PhoneAuthCredential credential) {
        SentCode sent = credential.verificationId == null
                ? null : SENT_CODES.get(credential.verificationId);
        if (sent == null || !sent.code.equals(credential.smsCode)) {
            return null;
        }
        return sent.phoneNumber;
    }

    private static final class SentCode {
        final String phoneNumber;
        final String code;

        SentCode(String phoneNumber, String code) {
            this.phoneNumber = phoneNumber;
            this.code = code;
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    /** Handed to onCodeSent; passing it back asks for the code to be sent again. */
    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
