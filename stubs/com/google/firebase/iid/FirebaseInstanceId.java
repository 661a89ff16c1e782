// Stand-in for Firebase Instance ID: no token comes from a server; getToken (d()) answers null
// until a test sets one with setToken.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private volatile String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The current token, or null when none was set. */
    public String d() {
        return token;
    }

    /** For tests: the token that {@link #d()} answers from now on. */
    public void setToken(String token) {
        this.token = token;
    }
}
