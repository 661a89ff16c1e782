package com.solviren.masterlib.network.statics;

import QQPIM.SUI;

import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Counts user actions by id. Each report adds one to the action's count; the counts wait in
 * "stats_action_data" for the batched statistics upload, which takes them as report items and
 * clears them once the cloud has them.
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

    /** One item per counted action, its count as desc; a new list the caller may add to. */
    public static synchronized List getSavedActionData() {
        List list = new ArrayList();
        int now = (int) (System.currentTimeMillis() / 1000L);
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            try {
                SUI sui = new SUI();
                sui.id = Integer.parseInt(entry.getKey());
                sui.desc = String.valueOf(entry.getValue());
                sui.time = now;
                list.add(sui);
            } catch (RuntimeException e) {
            }
        }
        return list;
    }

    public static synchronized void clearSavedActionData() {
        prefs().edit().clear().commit();
    }
}
