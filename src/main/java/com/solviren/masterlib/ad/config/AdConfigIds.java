package com.solviren.masterlib.ad.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;

/**
 * How many ads each slot may show in its window, in the "km_ad_config" preferences; 3 until set.
 */
public class AdConfigIds {
    private static int getLimit(String key) {
        SharedPreferences prefs = KApplication.getAppContext().getSharedPreferences("km_ad_config", Context.MODE_PRIVATE);
        return prefs.getInt(key, 3);
    }

    public static int getNegativeAdLimit() {
        return getLimit("negative_ad");
    }

    public static int getShortcutAdLimit() {
        return getLimit("shortcut_ad");
    }

    public static int getNotificationAdLimit() {
        return getLimit("notification_ad");
    }

    public static int getFinishGlobalLimit() {
        return getLimit("finish_global");
    }

    public static int getTrashAdLimit() {
        return getLimit("trash_ad");
    }

    public static int getTrashMemoryLimit() {
        return getLimit("trash_memory");
    }
}
