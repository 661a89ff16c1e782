package com.solviren.masterlib.network.statics;

import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;

/**
 * Counts user actions by id. Each report adds one to the action's count; the counts wait in
 * "stats_action_data" for the batched statistics upload.
 */
public final class StatsReporter {

    static final String PREFS = "stats_action_data";

    private StatsReporter() {
    }

    private static SharedPreferences prefs() {
        return FileStorage.getSharedPreferences(KApplication.getAppContext(), PREFS);
    }

    public static void report(int actionId) {
        saveActionData(actionId);
    }

    public static synchronized void saveActionData(int actionId) {
        String key = String.valueOf(actionId);
        SharedPreferences prefs = prefs();
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).commit();
    }
}
