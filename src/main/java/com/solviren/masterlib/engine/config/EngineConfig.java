package com.solviren.masterlib.engine.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;

/**
 * State of the purify engine, in the "km_engine" preferences.
 */
public class EngineConfig {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("km_engine", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(KApplication.getAppContext());
    }

    public static boolean isEngineEnabled(Context context) {
        return prefs(context).getBoolean("engine_enabled", false);
    }

    public static void setEngineEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("engine_enabled", enabled).commit();
    }

    public static boolean isMonitorEnabled() {
        return prefs().getBoolean("monitor_enabled", false);
    }

    public static boolean isSetupDone() {
        return prefs().getBoolean("scan_on_boot", false);
    }

    public static void setScanOnBoot(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("scan_on_boot", enabled).commit();
    }

    public static boolean isUpdateAllowed() {
        return prefs().getBoolean("privacy_ack", false);
    }

    public static void setPrivacyAck(boolean ack) {
        prefs().edit().putBoolean("privacy_ack", ack).commit();
    }
}
