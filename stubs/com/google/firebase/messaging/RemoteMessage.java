// Stand-in for Firebase Cloud Messaging: no push arrives from outside; a message reaches the
// app's service only when a test starts it with the data as intent extras (or hands it one).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A push message carrying a data map. */
public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }
}
