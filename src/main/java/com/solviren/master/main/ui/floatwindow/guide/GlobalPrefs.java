/*
 * Gives the app-wide preference store named global_shared_sp, looked up through FileStorage with
 * the application context on every call.
 */
package com.solviren.master.main.ui.floatwindow.guide;

import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;

public class GlobalPrefs {

    public static SharedPreferences getPrefs(){
        return FileStorage.getSharedPreferences(KApplication.getAppContext(), "global_shared_sp");
    }
}
