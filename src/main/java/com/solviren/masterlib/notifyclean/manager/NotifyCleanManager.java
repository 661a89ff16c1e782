package com.solviren.masterlib.notifyclean.manager;

import android.content.SharedPreferences;

import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.framework.app.AppContextHolder;

/**
 * The notification clean's switch and its reminder state, kept in the "notify_clean"
 * preferences: whether the user has switched the clean on, whether the clean reminder is on, and
 * whether a reminder waits to be shown (collected notifications not cleaned yet).
 */
public class NotifyCleanManager {
    private static final NotifyCleanManager instance = new NotifyCleanManager();

    public static NotifyCleanManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return FileStorage.getSharedPreferences(AppContextHolder.getContext(), "notify_clean");
    }

    public boolean isEnabled() {
        return prefs().getBoolean("enabled", false);
    }

    public void setEnabled(boolean enabled) {
        prefs().edit().putBoolean("enabled", enabled).commit();
    }

    /** Whether the clean is switched on: collected notifications are cleaned. */
    public boolean isCleanEnabled() {
        return isEnabled();
    }

    /** Whether the user has opened (switched on) the clean, so its own screens are shown. */
    public boolean isOpened() {
        return isEnabled();
    }

    public boolean isAlertEnabled() {
        return isEnabled() && prefs().getBoolean("alert", true);
    }

    public boolean isAlertPending() {
        return prefs().getBoolean("alert_pending", false);
    }

    public void setAlertPending(boolean pending) {
        prefs().edit().putBoolean("alert_pending", pending).commit();
    }

    /** Whether collected notifications wait to be cleaned. */
    public boolean hasPendingClean() {
        return isEnabled() && isAlertPending();
    }
}
