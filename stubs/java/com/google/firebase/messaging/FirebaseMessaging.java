// Stand-in for FirebaseMessaging of firebase-messaging. Cloud Messaging needs a FirebaseApp with
// the project's google-services settings and a connection to its service, neither of which this
// build has. The registration token is a random string made on first request and kept for the
// process; deleteToken drops it, so the next request makes a new one.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseMessaging instance;
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 32; i++) {
                builder.append(Character.forDigit(RANDOM.nextInt(16), 16));
            }
            token = builder.toString();
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }
}
