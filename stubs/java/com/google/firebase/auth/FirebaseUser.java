// Stand-in for FirebaseUser of firebase-auth (not served by Maven Central): the user signed in
// with a phone number.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
