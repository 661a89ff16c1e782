package com.solviren.masterlib.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;

/**
 * The app's own settings and bookkeeping times, kept in the "km_settings" preferences.
 */
public class SettingsStore {
    private static final SettingsStore instance = new SettingsStore();

    SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return KApplication.getAppContext().getSharedPreferences("km_settings", Context.MODE_PRIVATE);
    }

    private long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    private void putLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    private boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    private void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    /** Whether the notification center (shade) is switched on. */
    public boolean isNotifyCenterEnabled() {
        return getBoolean("notify_center_enabled", false);
    }

    public void setNotifyCenterEnabled(boolean enabled) {
        putBoolean("notify_center_enabled", enabled);
    }

    public boolean isFloatingEnabled() {
        return getBoolean("floating_enabled", true);
    }

    public void setFloatingEnabled(boolean enabled) {
        putBoolean("floating_enabled", enabled);
    }

    public boolean isAutoClean() {
        return getBoolean("auto_clean", false);
    }

    public void setAutoClean(boolean enabled) {
        putBoolean("auto_clean", enabled);
    }

    public boolean isAdEnabled() {
        return getBoolean("ad_enabled", false);
    }

    public boolean isRootChecked() {
        return getBoolean("root_checked", false);
    }

    public boolean isDebugMode() {
        return getBoolean("debug_mode", false);
    }

    /** Whether the daily statistics item is sent with each batched report. */
    public boolean isFeatureEnabled() {
        return getBoolean("tips_enabled", true);
    }

    /** Cloud switch 23. */
    public void setTipsEnabled(boolean enabled) {
        putBoolean("tips_enabled", enabled);
    }

    public long getLastScanTime() {
        return getLong("last_scan_time");
    }

    public void setLastScanTime(long time) {
        putLong("last_scan_time", time);
    }

    public long getLastBackupTime() {
        return getLong("last_backup_time");
    }

    public void setLastBackupTime(long time) {
        putLong("last_backup_time", time);
    }

    public long getRestoreTime() {
        return getLong("restore_time");
    }

    public void setRestoreTime(long time) {
        putLong("restore_time", time);
    }

    public long getFirstRunTime() {
        return getLong("first_run_time");
    }

    public void setFirstRunTime(long time) {
        putLong("first_run_time", time);
    }

    /** The first time this was asked for; stored then. */
    public long getFirstLaunchTime() {
        long time = getLong("first_launch_time");
        if (time == 0L) {
            time = System.currentTimeMillis();
            putLong("first_launch_time", time);
        }
        return time;
    }

    public long getNextTime() {
        return getLong("next_time");
    }

    public void setNextTime(long time) {
        putLong("next_time", time);
    }

    public long getGuideNotifyTime() {
        return getLong("guide_notify_time");
    }

    public void setGuideNotifyTime(long time) {
        putLong("guide_notify_time", time);
    }

    public int getGuideNotifyCount() {
        return prefs().getInt("guide_notify_count", 0);
    }

    public void setGuideNotifyCount(int count) {
        prefs().edit().putInt("guide_notify_count", count).commit();
    }

    public int getRetryCount() {
        return prefs().getInt("daily_report_flag", 0);
    }

    public void setRetryCount(int count) {
        prefs().edit().putInt("daily_report_flag", count).commit();
    }

    public void setSoftListReportTime(long time) {
        putLong("soft_list_report_time", time);
    }
}
