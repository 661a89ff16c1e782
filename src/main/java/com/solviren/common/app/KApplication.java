package com.solviren.common.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.SharedPreferences;

import com.solviren.common.utils.pm.InstalledPackagesProvider;

import java.util.List;

/**
 * The application: holds the process-wide context and tells which process and mode the code runs
 * in. Process type 1 is the main (UI) process, 2 the service process (":service"), 0 any other.
 */
public class KApplication extends Application {
    public static final int PROCESS_OTHER = 0;
    public static final int PROCESS_MAIN = 1;
    public static final int PROCESS_SERVICE = 2;
    /** Mode 2: the function services run locally in this app. */
    public static final int MODE_LOCAL = 2;

    private static final String PREFS = "k_application";
    private static final String KEY_VERSION = "version_code";

    private static KApplication instance;
    private static Context appContext;
    private static int processType = -1;
    private static int mode = MODE_LOCAL;
    private static boolean versionChanged;
    private static InstalledPackagesProvider installedPackagesProvider;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        appContext = base;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext() != null ? getApplicationContext() : this;
        processType = -1;
        versionChanged = checkVersionChanged();
    }

    private boolean checkVersionChanged() {
        try {
            int code = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            int old = prefs.getInt(KEY_VERSION, -1);
            if (old != code) {
                prefs.edit().putInt(KEY_VERSION, code).apply();
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    public static KApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Context a() {
        return appContext;
    }

    /** The name of the process this code runs in, or null when it can't be found. */
    public static String getProcessName() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (name != null && name.length() > 0)
                return name;
        }
        try {
            ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    if (info.pid == pid)
                        return info.processName;
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public static int getProcessType() {
        if (processType < 0 && appContext != null) {
            String name = getProcessName();
            String pkg = appContext.getPackageName();
            if (name == null || name.equals(pkg))
                processType = PROCESS_MAIN;
            else if (name.equals(pkg + ":service"))
                processType = PROCESS_SERVICE;
            else
                processType = PROCESS_OTHER;
        }
        return processType;
    }

    public static boolean isMainProcess() {
        return getProcessType() == PROCESS_MAIN;
    }

    public static int getMode() {
        return mode;
    }

    public static boolean isDebug() {
        return appContext != null
                && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    /** The process checks of the service clients are enforced only in debug builds. */
    public static boolean isProcessCheckEnabled() {
        return isDebug();
    }

    /** True in the first run after an install or an update. */
    public static boolean isVersionChanged() {
        return versionChanged;
    }

    public static InstalledPackagesProvider getInstalledPackagesProvider() {
        return installedPackagesProvider;
    }

    public static void setInstalledPackagesProvider(InstalledPackagesProvider provider) {
        installedPackagesProvider = provider;
    }

    /** The channel this build was published on; the code checks 37 and 52. */
    public static int getChannelId() {
        return getMetaInt("CHANNEL", 0);
    }

    public static String getChannel() {
        return String.valueOf(getChannelId());
    }

    public static int getBuildNo() {
        return getMetaInt("BUILD_NO", 0);
    }

    private static int getMetaInt(String key, int def) {
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            if (info.metaData != null)
                return info.metaData.getInt(key, def);
        } catch (Throwable e) {
        }
        return def;
    }
}
