package com.solviren.kingmaster.toolbox.accessibility.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.utils.system.ProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The accessibility clean setting of each app, kept in the "km_access_config" preferences:
 * CONFIG_KEEP leaves the app running, CONFIG_CLEAN (also the setting of an app never set) lets a
 * clean stop it. Listeners hear of each change.
 */
public class ProcessAccessManager {
    public static final int CONFIG_KEEP = 1;
    public static final int CONFIG_CLEAN = 2;
    /** Second byte of an access state: the app is running now. */
    public static final int STATE_RUNNING = 0x100;

    private static final ProcessAccessManager instance = new ProcessAccessManager();
    private final List<AccessListener> listeners = new ArrayList<AccessListener>();

    public static ProcessAccessManager getInstance() {
        return instance;
    }

    private static SharedPreferences prefs() {
        return FileStorage.getSharedPreferences(KApplication.getAppContext(), "km_access_config");
    }

    public void addListener(AccessListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener))
                listeners.add(listener);
        }
    }

    public void removeListener(AccessListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Package name to its setting, for the apps whose setting was ever made. */
    public Map getAllConfig() {
        Map<String, Integer> config = new HashMap<String, Integer>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            if (entry.getValue() instanceof Integer)
                config.put(entry.getKey(), (Integer) entry.getValue());
        }
        return config;
    }

    /**
     * Stores the settings (package name to CONFIG_KEEP or CONFIG_CLEAN) that differ from the
     * stored ones, then tells the listeners which apps are now kept and which are cleaned.
     */
    public void setConfig(Map<String, Integer> changes) {
        Map all = getAllConfig();
        List<String> kept = new ArrayList<String>();
        List<String> cleaned = new ArrayList<String>();
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, Integer> entry : changes.entrySet()) {
            int value = entry.getValue() == CONFIG_KEEP ? CONFIG_KEEP : CONFIG_CLEAN;
            Integer old = (Integer) all.get(entry.getKey());
            if ((old == null ? CONFIG_CLEAN : old) == value)
                continue;
            editor.putInt(entry.getKey(), value);
            (value == CONFIG_KEEP ? kept : cleaned).add(entry.getKey());
        }
        editor.commit();
        List<AccessListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<AccessListener>(listeners);
        }
        for (AccessListener listener : copy) {
            if (!kept.isEmpty())
                listener.onAccessChanged(kept, true);
            if (!cleaned.isEmpty())
                listener.onAccessChanged(cleaned, false);
        }
    }

    /**
     * Package name to access state: its setting in the low byte, and STATE_RUNNING for the
     * running user apps (this app and system apps aside).
     */
    public Map getAccessStates(Context context) {
        Map<String, Integer> states = new HashMap<String, Integer>(getAllConfig());
        for (Object o : ProcessUtils.getRunningApps(context, null)) {
            String pkg = ((ProcessUtils.ProcessInfo) o).pkg;
            if (pkg == null || pkg.equals(context.getPackageName()) || isSystemApp(context, pkg))
                continue;
            Integer config = states.get(pkg);
            states.put(pkg, (config == null ? CONFIG_CLEAN : config) | STATE_RUNNING);
        }
        return states;
    }

    private static boolean isSystemApp(Context context, String pkg) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkg, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (Throwable e) {
            return true;
        }
    }
}
