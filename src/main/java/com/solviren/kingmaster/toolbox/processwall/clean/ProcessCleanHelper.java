package com.solviren.kingmaster.toolbox.processwall.clean;

import android.content.SharedPreferences;

import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.framework.app.AppContextHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The packages that the process wall's clean keeps alive (its white list), stored in the
 * "procwall_white_list" preferences.
 */
public class ProcessCleanHelper {
    private static final String KEY = "packages";

    private static SharedPreferences prefs() {
        return FileStorage.getSharedPreferences(AppContextHolder.getContext(), "procwall_white_list");
    }

    public static synchronized List getCleanPackages() {
        return new ArrayList<String>(prefs().getStringSet(KEY, new HashSet<String>()));
    }

    public static synchronized void addPackage(String packageName) {
        Set<String> packages = new HashSet<String>(prefs().getStringSet(KEY, new HashSet<String>()));
        packages.add(packageName);
        prefs().edit().putStringSet(KEY, packages).commit();
    }

    public static synchronized void removePackage(String packageName) {
        Set<String> packages = new HashSet<String>(prefs().getStringSet(KEY, new HashSet<String>()));
        packages.remove(packageName);
        prefs().edit().putStringSet(KEY, packages).commit();
    }
}
