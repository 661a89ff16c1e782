/*
 * Typed getters and setters over keys in the notify_center preferences file, fetched on every
 * call; each setter writes synchronously with commit. The canShow methods combine one local switch
 * with two outside conditions: the settings store's notify center flag being off and the clean
 * manager being enabled.
 */
package com.solviren.masterlib.notifycenter.prefs;

import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;
import com.solviren.masterlib.settings.SettingsStore;

public class NotifySettings {
    public static long getLastNotifyTime() {
        // Stored times default to 0 when never set.
        return prefs().getLong("ncs1", 0);
    }

    public static void setLastNotifyTime(long value) {
        prefs().edit().putLong("ncs1", value).commit();
    }

    public static long getLastCleanTime() {
        return prefs().getLong("ncs2", 0);
    }

    public static void setLastCleanTime(long value) {
        prefs().edit().putLong("ncs2", value).commit();
    }

    public static void setNotifyEnabled(boolean enabled) {
        prefs().edit().putBoolean("nc3", enabled).commit();
    }

    public static boolean isNotifyEnabled() {
        // Channel 37 defaults this switch to on and other channels to off; a stored value wins
        // either way.
        return KApplication.getChannelId() == 37 ? prefs().getBoolean("nc3", true) : prefs().getBoolean("nc3", false);
    }

    public static void setCleanEnabled(boolean enabled) {
        prefs().edit().putBoolean("nc4", enabled).commit();
    }

    public static boolean isCleanEnabled() {
        return prefs().getBoolean("nc4", false);
    }

    public static void setCleanReminderEnabled(boolean enabled) {
        prefs().edit().putBoolean("nc5", enabled).commit();
    }

    public static boolean isCleanReminderEnabled() {
        // Same channel-dependent default as isNotifyEnabled.
        return KApplication.getChannelId() == 37 ? prefs().getBoolean("nc5", true) : prefs().getBoolean("nc5", false);
    }

    public static void setGuideShown(boolean shown) {
        prefs().edit().putBoolean("nc6", shown).commit();
    }

    // Increments the stored count, or resets it to 0 when shown is false.
    public static void incrementShowCount(boolean shown) {
        // A stored count of 3 becomes 4 when shown is true and 0 when it is false, since -1 + 1 is
        // 0.
        prefs().edit().putInt("nc7", (shown ? getShowCount() : -1) + 1).commit();
    }

    public static int getShowCount() {
        return prefs().getInt("nc7", 0);
    }

    public static void setGuideEnabled(boolean enabled) {
        prefs().edit().putBoolean("nc8", enabled).commit();
    }

    public static boolean isGuideEnabled() {
        return prefs().getBoolean("nc8", false);
    }

    public static boolean isTipShown() {
        return prefs().getBoolean("nc9", false);
    }

    public static long getLastTipTime() {
        return prefs().getLong("nc10", 0);
    }

    public static void setLastTipTime(long value) {
        prefs().edit().putLong("nc10", value).commit();
    }

    public static boolean canShowNotify() {
        // Evaluated left to right, so the outside conditions are consulted only when the local
        // switch is on.
        return isNotifyEnabled() && !SettingsStore.getInstance().isNotifyCenterEnabled() && NotifyCleanManager.getInstance().isEnabled();
    }

    public static boolean canShowClean() {
        return isCleanEnabled() && !SettingsStore.getInstance().isNotifyCenterEnabled() && NotifyCleanManager.getInstance().isEnabled();
    }

    public static boolean canShowReminder() {
        return isCleanReminderEnabled() && !SettingsStore.getInstance().isNotifyCenterEnabled() && NotifyCleanManager.getInstance().isEnabled();
    }

    private static SharedPreferences prefs() {
        // Looked up on each access instead of cached, through the shared storage helper with the
        // app context.
        return FileStorage.getPreferences(KApplication.getAppContext(), "notify_center");
    }
}
