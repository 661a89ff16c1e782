package com.solviren.kingmaster.toolbox.accessibility.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

/**
 * The accessibility flags, times and counters of the app, numbered as their callers name them,
 * kept in the "km_access" preferences. Every flag is off, every time and counter 0 until set.
 */
public class AccessSettings {
    private static final String PREFS = "km_access";

    private static SharedPreferences prefs(Context context) {
        return FileStorage.getSharedPreferences(context, PREFS);
    }

    private static boolean get(Context context, int n) {
        return prefs(context).getBoolean("access" + n, false);
    }

    private static void set(Context context, int n, boolean on) {
        prefs(context).edit().putBoolean("access" + n, on).commit();
    }

    /** Whether the app's accessibility service is switched on in the system settings. */
    public static boolean isAccessibilityOn(Context context) {
        return AccessibilityController.getInstance().isAccessRunning();
    }

    public static boolean isAccess1Enabled(Context context) { return get(context, 1); }
    public static void setAccess1Enabled(Context context, boolean on) { set(context, 1, on); }
    public static void setAccess2Enabled(Context context, boolean on) { set(context, 2, on); }
    public static void setAccess3Enabled(Context context, boolean on) { set(context, 3, on); }
    public static boolean isAccess5Enabled(Context context) { return get(context, 5); }
    public static boolean isAccess6Enabled(Context context) { return get(context, 6); }
    public static void setAccess6Enabled(Context context, boolean on) { set(context, 6, on); }
    public static boolean isAccess7Enabled(Context context) { return get(context, 7); }
    public static void setAccess7Enabled(Context context, boolean on) { set(context, 7, on); }
    public static boolean isAccess9Enabled(Context context) { return get(context, 9); }
    public static void setAccess9Enabled(Context context, boolean on) { set(context, 9, on); }
    public static boolean isAccess15Enabled(Context context) { return get(context, 15); }
    public static void setAccess15Enabled(Context context, boolean on) { set(context, 15, on); }
    public static boolean isAccess16Enabled(Context context) { return get(context, 16); }
    public static void setAccess16Enabled(Context context, boolean on) { set(context, 16, on); }
    public static boolean isAccess17Enabled(Context context) { return get(context, 17); }
    public static void setAccess17Enabled(Context context, boolean on) { set(context, 17, on); }
    public static boolean isAccess21Enabled(Context context) { return get(context, 21); }
    public static void setAccess21Enabled(Context context, boolean on) { set(context, 21, on); }
    public static boolean isAccess23Enabled(Context context) { return get(context, 23); }
    public static void setAccess23Enabled(Context context, boolean on) { set(context, 23, on); }

    public static long getAccess8Time(Context context) {
        return prefs(context).getLong("access8", 0L);
    }

    public static void setAccess18Time(Context context, long time) {
        prefs(context).edit().putLong("access18", time).commit();
    }

    public static int getAccess22Value(Context context) {
        return prefs(context).getInt("access22", 0);
    }

    public static void setAccess22Value(Context context, int value) {
        prefs(context).edit().putInt("access22", value).commit();
    }
}
