/*
 * Persists cloud switch states as booleans in the "km_switch_setting" preferences file, keyed by
 * the decimal switch id.
 */
package com.solviren.masterlib.shark.conch.setting;

import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;

/**
 * 开关的配置类
 * 
 */
public class SwitchSettings {
    private static SharedPreferences getPrefs() {
        SharedPreferences settings = FileStorage.getSharedPreferences(KApplication.getAppContext(), "km_switch_setting");
        return settings;
    }

    /**
     * 设置开关信息
     */
    public static synchronized void setSwitch(int cloudId, boolean isOpen) {
        SharedPreferences settings = getPrefs();
        // commit writes synchronously before returning; cloudId 12 is stored under key "12".
        settings.edit().putBoolean(String.valueOf(cloudId), isOpen).commit();
    }
}
