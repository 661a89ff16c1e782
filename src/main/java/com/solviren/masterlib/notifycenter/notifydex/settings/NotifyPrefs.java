package com.solviren.masterlib.notifycenter.notifydex.settings;

import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;

/**
 * Stored facts of the notify-center plug-in: the name of its cloud data file (its version is
 * the number between the first three and the last four characters) and when the tile reports
 * were last sent.
 */
public class NotifyPrefs {
    private static final NotifyPrefs instance = new NotifyPrefs();

    public static NotifyPrefs getInstance() {
        return instance;
    }

    public String getCloudDataFileName() {
        return prefs().getString("cloud_data_file", "");
    }

    public void setCloudDataFileName(String name) {
        prefs().edit().putString("cloud_data_file", name).commit();
    }

    public long getRequestTime() {
        return prefs().getLong("request_time", 0);
    }

    public void setRequestTime(long time) {
        prefs().edit().putLong("request_time", time).commit();
    }

    private static SharedPreferences prefs() {
        return FileStorage.getPreferences(KApplication.getAppContext(), "notify_dex");
    }
}
