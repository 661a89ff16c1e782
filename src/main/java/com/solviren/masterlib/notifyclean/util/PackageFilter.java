/*
 * Builds a list of installed package names selected by a bit mask and two caller lists. Each
 * installed package is checked in turn: names in appList are taken at once, and empty names or
 * missing application info are dropped. Then the protected and disabled checks run, and the
 * launcher, uid and system-signature checks apply only to system apps not in the whitelist.
 * Anything that survives is added to the result.
 */
package com.solviren.masterlib.notifyclean.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.text.TextUtils;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.utils.pm.SafePackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 包过滤器
 *
 */
public class PackageFilter {

    /**
     * 不需要过滤的包
     */
    public static final String[] protectedPackages = new String[]{
            "com.solviren.kinguser", "com.solviren.RushRoot"};

    /**
     * 根据util过滤包
     */
    public static List getFilteredPackages(Context context, int util, List whitelist, HashMap appList) {

        // Mask bits: 0x2 drops system apps with no launcher activity, 0x20 drops protected
        // packages, 0x10 drops disabled ones, 0x4 drops system apps with a uid below
        // FIRST_APPLICATION_UID, and 0x8 drops system-signed com.android or android packages.
        // Example: util 0x22 queries launcher activities and skips this app's own package.
        PackageManager pm = SafePackageManager.getInstance();

        // 1. filter by flags
        boolean allowStart = (util & 2) != 0;
        boolean skipProtected = (util & 0x20) != 0;
        boolean ignoreDisabled = (util & 0x10) != 0;
        boolean userPackageOnly = (util & 4) != 0;
        boolean ignoreSystemSigned = (util & 8) != 0;

        final List filteredPackages = new ArrayList();

        // 4. start
        HashMap allowStartPackages = new HashMap();
        // Launcher activities are only queried when bit 0x2 is set; the map then holds each
        // package that has one, with the value unused.
        if (allowStart) {
            Intent launchQuery = new Intent(Intent.ACTION_MAIN);
            launchQuery.addCategory(Intent.CATEGORY_LAUNCHER);
            List launchActivities = pm.queryIntentActivities(launchQuery, 0);

            for (Object activity : launchActivities) {
                ActivityInfo activityAppInfo = ((ResolveInfo) activity).activityInfo;
                allowStartPackages.put(activityAppInfo.applicationInfo.packageName, 0);
            }
        }

        // GET_SIGNATURES is requested so isSignedBySystem can compare the first signature.
        List mInstalledPackages = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);

        for (int i = 0; i < mInstalledPackages.size(); i++) {
            PackageInfo pkg = (PackageInfo) mInstalledPackages.get(i);
            String pkgName = pkg.packageName;

            // appList entries bypass every later check, including the empty-name and protected
            // checks.
            if (appList != null && appList.get(pkgName) != null) {
                filteredPackages.add(pkgName);
                continue;
            }
            if (TextUtils.isEmpty(pkgName) || pkg.applicationInfo == null) {
                continue;
            }

            // skip the protected packages
            boolean protectedPackage = skipProtected && isProtectedPackage(pkgName);
            if (protectedPackage) {
                continue;
            }

            // filter not-enabled packages
            if (ignoreDisabled) {
                int enableState = pm.getApplicationEnabledSetting(pkgName);
                if (enableState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        || enableState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                    continue;
                }
            }

            //filter system packages, whitelisted ones are kept
            boolean systemApp = (pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // Non-system packages, and system packages named in whitelist, skip the three checks
            // below and are added. Example: a system app with no launcher activity under bit 0x2
            // is dropped unless whitelisted.
            if (systemApp && !containsPackage(whitelist, pkgName)) {

                // not allow to start
                if (allowStart && allowStartPackages.get(pkgName) == null) {
                    continue;
                }

                // only user packages
                if (userPackageOnly && pkg.applicationInfo.uid < Process.FIRST_APPLICATION_UID) {
                    continue;
                }

                //不干掉系統包名为android和com.android开头的
                if (ignoreSystemSigned && (pkgName.startsWith("com.android") || pkgName.startsWith("android"))) {
                    if (isSignedBySystem(context, pkg)) {
                        continue;
                    }
                }
            }
            filteredPackages.add(pkgName);
        }

        return filteredPackages;
    }

    /**
     * Linear scan with equals; a null or empty list or an empty name gives false. Every element
     * must be a String.
     */
    private static boolean containsPackage(List pkgs, String pkg) {
        if (pkgs == null || pkgs.isEmpty() || TextUtils.isEmpty(pkg)) {
            return false;
        }
        for (Object temp : pkgs) {
            if (((String) temp).equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares only the first signature of this package with that of the framework package named
     * android; a NameNotFoundException for that package gives false.
     */
    private static boolean isSignedBySystem(Context context, PackageInfo appPkg) {
        boolean signed = false;

        try {
            PackageInfo systemPkgInfo = SafePackageManager.getInstance()
                    .getPackageInfo("android", PackageManager.GET_SIGNATURES);
            if (appPkg != null && appPkg.signatures != null
                    && systemPkgInfo.signatures[0].equals(appPkg.signatures[0])) {
                signed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            signed = false;
        }
        return signed;
    }

    /**
     * True for this app's own package name and for the two names in protectedPackages; comparison
     * is exact.
     */
    public static boolean isProtectedPackage(String pkgName) {
        if (TextUtils.equals(pkgName, AppContextHolder.getPackageName())) {
            return true;
        }
        for (String protectedPkg : protectedPackages) {
            if (TextUtils.equals(pkgName, protectedPkg)) {
                return true;
            }
        }
        return false;
    }
}
