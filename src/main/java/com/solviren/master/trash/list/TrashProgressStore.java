/*
 * Stores one long value under a fixed key in the shared preferences from GlobalPrefs. Reading
 * returns 0 until a value has been written, and writes are committed synchronously with the result
 * ignored.
 */
package com.solviren.master.trash.list;

import android.content.SharedPreferences;

import com.solviren.master.main.ui.floatwindow.guide.GlobalPrefs;

public class TrashProgressStore {

    public static long getUnCleanSize() {
        SharedPreferences prefs = GlobalPrefs.getPrefs();
        return prefs.getLong("trash_progress_unclean_size", 0);
    }

    public void setUnCleanSize(long unCleanSize) {
        SharedPreferences.Editor editor =  GlobalPrefs.getPrefs().edit();
        editor.putLong("trash_progress_unclean_size",unCleanSize);
        editor.commit();
    }
}
