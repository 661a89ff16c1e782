package com.zalvovik.ad.util;

import android.util.Log;

/**
 * Debug log of the ad code.
 */
public class AdLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
