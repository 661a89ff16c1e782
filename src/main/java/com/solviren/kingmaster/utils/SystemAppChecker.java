/*
 * Tests the FLAG_SYSTEM bit of a package's ApplicationInfo to tell whether it came with the system
 * image.
 */
package com.solviren.kingmaster.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/**
 * 系统工具类，检测系统应用。
 *
 */
public class SystemAppChecker {

    /**
     * 判断满足系统应用的条件
     */
    public static boolean isSystemApp(PackageInfo packageInfo) {
        return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
