// Stand-in for Firebase Cloud Messaging: no push arrives from outside; a message reaches the
// app's service only when a test starts it with the data as intent extras (or hands it one).
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Subscribes to a topic; nothing is sent. */
    public void a(String topic) {
    }
}
