package com.solviren.kingmaster.toolbox.processwall;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.processwall.clean.ProcessCleanHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The process wall's view of the installed packages.
 */
public class ProcessWallUtils {

    /**
     * Sorts the installed packages (PackageInfo) for the notification clean: user apps into the
     * first list, updated system apps into the second (the wall handles both), and the apps on
     * the clean white list into the third (the wall keeps them). Other system apps go nowhere.
     */
    public static void loadPackageLists(Context context, List first, List second, List third) {
        List kept = ProcessCleanHelper.getCleanPackages();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.packageName.equals(context.getPackageName())) {
                continue;
            }
            if (kept.contains(info.packageName)) {
                third.add(info);
                continue;
            }
            int flags = info.applicationInfo == null ? 0 : info.applicationInfo.flags;
            if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                first.add(info);
            } else if ((flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                second.add(info);
            }
        }
    }

    private static Intent homeIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        return intent;
    }

    /** The package of the launcher chosen as default, or null when the user has chosen none. */
    public static String getDefaultLauncher(Context context) {
        try {
            ResolveInfo info = context.getPackageManager().resolveActivity(homeIntent(), PackageManager.MATCH_DEFAULT_ONLY);
            // With no default the system's chooser ("android") answers.
            if (info != null && info.activityInfo != null && !"android".equals(info.activityInfo.packageName)) {
                return info.activityInfo.packageName;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /** The packages of all installed launchers. */
    public static List<String> getLauncherApps(Context context) {
        List<String> packages = new ArrayList<String>();
        try {
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(homeIntent(), 0)) {
                if (info.activityInfo != null && !packages.contains(info.activityInfo.packageName)) {
                    packages.add(info.activityInfo.packageName);
                }
            }
        } catch (Throwable e) {
        }
        return packages;
    }

    /**
     * Whether a floating guide may stay over the app of this package: only an installed launcher,
     * i.e. the home screen.
     */
    public static boolean isProcessAllowed(String packageName) {
        return getLauncherApps(KApplication.getAppContext()).contains(packageName);
    }

    private static String hostPackage;

    /** Reads the package of the app that hosts this code, for getHostPackage. */
    public static void prepare(Context context) {
        hostPackage = context.getApplicationInfo().packageName;
    }

    /** The package of the app that hosts this code; a clean never stops it. */
    public static String getHostPackage(Context context) {
        if (hostPackage == null) {
            prepare(context);
        }
        return hostPackage;
    }

    /** The running app processes that the system reports; empty when it reports none. */
    public static List getRunningAppProcesses(Context context) {
        List list = null;
        try {
            list = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        } catch (Throwable e) {
        }
        return list == null ? new ArrayList() : list;
    }
}
