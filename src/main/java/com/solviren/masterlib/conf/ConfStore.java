package com.solviren.masterlib.conf;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Feature configuration values by key ("S08", "S09", ...), in the "km_conf" preferences.
 */
public class ConfStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("km_conf", Context.MODE_PRIVATE);
    }

    public static boolean getConfBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void setConfBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static long getConfLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void setConfLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }
}
