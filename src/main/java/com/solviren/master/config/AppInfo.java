package com.solviren.master.config;

import android.content.Context;

import com.solviren.common.app.KApplication;

/**
 * This build of the app as the web pages see it: version name, build number and channel.
 */
public class AppInfo {
    private static AppInfo instance;

    public static synchronized AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    public String getVersionName() {
        Context context = KApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public int getBuildNumber() {
        return KApplication.getBuildNo();
    }

    public String getChannel() {
        return KApplication.getChannel();
    }
}
