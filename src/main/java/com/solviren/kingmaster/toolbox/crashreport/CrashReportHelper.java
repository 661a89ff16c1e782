/*
 * Sets up crash reporting through the CrashReport library, and separately starts native crash
 * reporting on a worker thread. init registers the library and then tags reports with a product
 * version built from the package's versionName and the app build number. startNativeCrashInit only
 * starts NativeCrashInitThread and does not call init.
 */
package com.solviren.kingmaster.toolbox.crashreport;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.pm.SafePackageManager;
import com.tencent.feedback.eup.CrashReport;

public class CrashReportHelper {

    public static void init( Context context, boolean debug )
    {
        CrashReport.initCrashReport(context, debug);
        CrashReport.setProductVersion(context, buildProductVersion(context));
    }

    private static String buildProductVersion( Context context )
    {
        String productVersion = "";
        PackageManager spm = SafePackageManager.getInstance();
        String pkgName = context.getPackageName();
        PackageInfo info = null;
        try {
            info = spm.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        if( info != null && !TextUtils.isEmpty(info.versionName) )
        {
            String tempArr[] = info.versionName.split("\\.");
            // Keep only the first three parts of a four-part version name
            if( tempArr != null && tempArr.length >= 4 )
                productVersion = (new StringBuilder(String.valueOf(tempArr[0]))).append(".").append(tempArr[1]).append(".").append(tempArr[2]).toString();
            else
                productVersion = info.versionName;
        }
        return (new StringBuilder(String.valueOf(productVersion))).append(".").append(KApplication.getBuildNo()).toString();
    }

    public static void startNativeCrashInit( Context ctx )
    {
        (new NativeCrashInitThread(ctx)).startThread();
    }

}
