/*
 * Prepares native crash reporting on its own thread. It picks an ABI-dependent library name and
 * installs libNativeRQD.so from the app's native library directory under that name. It then gives
 * the CrashReport library a tombstone directory and a list of three library files from that
 * directory.
 */
package com.solviren.kingmaster.toolbox.crashreport;

import android.content.Context;
import android.os.Build;

import com.solviren.common.app.KApplication;
import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.nativelib.NativeLibEntry;
import com.solviren.common.utils.nativelib.NativeLibInstaller;
import com.solviren.common.utils.nativelib.NativeLibPaths;
import com.tencent.feedback.eup.CrashReport;

import java.io.File;
import java.util.ArrayList;

final class NativeCrashInitThread extends ManagedThread
{
    final Context context;
    NativeCrashInitThread( Context ctx)
    {
        super();
        context = ctx;
    }

    @Override
    public void run()
    {

        String libName = "lrqd";
        // Only the exact primary ABI "armeabi-v7a" gets the "-v7" suffix, giving "lrqd-v7"; every
        // other ABI keeps "lrqd".
        boolean armV7 = "armeabi-v7a".equals(Build.CPU_ABI);
        String libDir;
        // getDir creates the private "tomb" directory if it does not exist yet, so its path can be
        // passed on directly.
        String tombDir = KApplication.getAppContext().getDir("tomb", 0).getAbsolutePath();
        libDir = (new StringBuilder(String.valueOf(NativeLibPaths.getLibDir().getAbsolutePath()))).append("/").toString();
        java.util.ArrayList list = new ArrayList();
        File originFile = new File((new StringBuilder(String.valueOf(libDir))).append("libNativeRQD.so").toString());
        list.add(originFile);
        list.add(new File((new StringBuilder(String.valueOf(libDir))).append("libxy.so").toString()));
        list.add(new File((new StringBuilder(String.valueOf(libDir))).append("libpu.so").toString()));
        if( armV7 )
            libName = (new StringBuilder(String.valueOf(libName))).append("-v7").toString();
        // The install runs before initNativeCrashReport, which receives the same libNativeRQD.so
        // file as originFile.
        NativeLibEntry libEntry = new NativeLibEntry(libDir+"libNativeRQD.so",libName,1);
        NativeLibInstaller.install(libEntry);

        CrashReport.initNativeCrashReport(context, tombDir, true, list, originFile);


    }
}
