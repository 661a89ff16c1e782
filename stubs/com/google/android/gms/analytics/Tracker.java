// Stand-in for Google Analytics (play-services-analytics): builds hits and sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Drops the hit: nothing leaves the device. */
    public void send(Map<String, String> hit) {
    }
}
