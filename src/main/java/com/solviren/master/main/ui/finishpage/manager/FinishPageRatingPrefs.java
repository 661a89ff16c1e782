/*
 * Stores the rating prompt's skip time and its rated flag in the finish_page preferences owned by
 * FinishPageManager.
 */
package com.solviren.master.main.ui.finishpage.manager;

import android.content.SharedPreferences;

public class FinishPageRatingPrefs {

    /**
     * commit writes synchronously, so the skip time is on disk when the method returns.
     */
    public void recordRatingSkip() {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        long currentTimeMillis = System.currentTimeMillis();
        editor.putLong("rating_skip_millis", currentTimeMillis);
        editor.commit();
    }

    /**
     * Returns true once at least timeoutMillis has passed since the last skip. For example, a skip
     * at 1000 with a timeout of 500 gives false at 1400 and true at 1500. With no skip stored the
     * time reads as 0, so the difference is the whole current time and the result is true for any
     * realistic timeout.
     */
    public boolean isSkipExpired(long timeoutMillis) {
        SharedPreferences prefs = getPrefs();
        long skipMillis = prefs.getLong("rating_skip_millis", 0);
        long currentTimeMillis = System.currentTimeMillis();
        long diff = currentTimeMillis - skipMillis;
        boolean expired = false;
        if (diff >= timeoutMillis) {
            expired = true;
        }
        return expired;
    }

    public void markRated() {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("rating_already", true);
        editor.commit();
    }

    public boolean isRated() {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean("rating_already", false);
    }

    private SharedPreferences getPrefs() {
        FinishPageManager pageManager = FinishPageManager.getInstance();
        return pageManager.getPrefs();
    }
}
