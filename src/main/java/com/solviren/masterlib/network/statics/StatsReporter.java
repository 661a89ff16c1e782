package com.solviren.masterlib.network.statics;

import QQPIM.SUI;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts user actions for the batched statistics report. Each action is kept with the second it
 * happened (in the "km_action_data" preferences) until a successful upload clears them.
 */
public class StatsReporter {
    private static final String KEY = "actions";

    private static SharedPreferences prefs() {
        return KApplication.getAppContext().getSharedPreferences("km_action_data", Context.MODE_PRIVATE);
    }

    /** Records one action for the next batched report. */
    public static void report(int actionId) {
        saveActionData(actionId);
    }

    public static synchronized void saveActionData(int actionId) {
        String saved = prefs().getString(KEY, "");
        String record = actionId + "," + (int) (System.currentTimeMillis() / 1000L);
        prefs().edit().putString(KEY, saved.length() == 0 ? record : saved + ";" + record).commit();
    }

    /** The saved actions as report items, oldest first; a new list the caller may add to. */
    public static synchronized List getSavedActionData() {
        List list = new ArrayList();
        String saved = prefs().getString(KEY, "");
        if (saved.length() == 0) {
            return list;
        }
        for (String record : saved.split(";")) {
            String[] parts = record.split(",");
            try {
                SUI sui = new SUI();
                sui.id = Integer.parseInt(parts[0]);
                sui.desc = "1";
                sui.time = Integer.parseInt(parts[1]);
                list.add(sui);
            } catch (RuntimeException e) {
            }
        }
        return list;
    }

    public static synchronized void clearSavedActionData() {
        prefs().edit().remove(KEY).commit();
    }
}
