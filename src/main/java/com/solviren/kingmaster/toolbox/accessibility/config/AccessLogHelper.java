package com.solviren.kingmaster.toolbox.accessibility.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.master.main.puremode.service.log.PureModeLog;

/**
 * Builds the pure-mode log entries of the app's stops and notification records, and keeps the
 * totals of the cleans in the "km_access_log" preferences.
 */
public class AccessLogHelper {
    /** An app that a clean stopped. */
    public static final int LOG_APP_STOPPED = 6;
    /** A notification of a collected app that was kept. */
    public static final int LOG_NOTIFY_KEPT = 7;
    /** A notification of an app whose notifications are refused. */
    public static final int LOG_NOTIFY_REFUSED = 8;

    private static PureModeLog create(int type, String pkg) {
        return new PureModeLog(type, System.currentTimeMillis(), new String[] {pkg}, false);
    }

    public static PureModeLog createResultLog(String pkg) {
        return create(LOG_APP_STOPPED, pkg);
    }

    public static PureModeLog createOperationLog(String pkg) {
        return create(LOG_NOTIFY_KEPT, pkg);
    }

    public static PureModeLog createErrorLog(String pkg) {
        return create(LOG_NOTIFY_REFUSED, pkg);
    }

    private static SharedPreferences prefs(Context context) {
        return FileStorage.getSharedPreferences(context, "km_access_log");
    }

    /** Notes the time of a clean and adds the memory it freed (bytes) to the total. */
    public static void recordLogTime(Context context, long freedBytes) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putLong("last_clean_time", System.currentTimeMillis())
                .putLong("freed_total", prefs.getLong("freed_total", 0L) + Math.max(freedBytes, 0L)).commit();
    }

    /** Adds the battery time (seconds) that a clean gained to the total. */
    public static void recordBatteryTime(Context context, long seconds) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putLong("battery_time_total", prefs.getLong("battery_time_total", 0L) + Math.max(seconds, 0L)).commit();
    }
}
