package com.solviren.masterlib.config;

import android.content.Context;

import com.solviren.masterlib.conf.ConfStore;

/**
 * Reads the same feature configuration that ConfStore writes.
 */
public class ConfigStore {
    public static boolean getBoolean(Context context, String key, boolean def) {
        return ConfStore.getConfBoolean(context, key, def);
    }
}
