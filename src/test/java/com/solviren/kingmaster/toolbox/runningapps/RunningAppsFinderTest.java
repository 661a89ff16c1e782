package com.solviren.kingmaster.toolbox.runningapps;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.accessibility.control.ProcessAccessManager;
import com.solviren.kingmaster.toolbox.processwall.clean.ProcessCleanHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** Memory boost: the running apps offered for the kill leave out the kept, white-listed and own ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class RunningAppsFinderTest {

    private static ActivityManager.RunningAppProcessInfo process(int pid, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return new ActivityManager.RunningAppProcessInfo(pkg, pid, new String[]{pkg});
    }

    @Test
    public void runningAppsLeaveOutProtectedPackages() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setProcesses(Arrays.asList(process(101, "com.example.game"),
                process(102, "com.example.chat"), process(103, "com.example.mail"),
                process(104, "com.example.game"), process(105, "com.solviren.kinguser"),
                new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 106, new String[]{context.getPackageName()})));
        ProcessCleanHelper.addPackage("com.example.chat");
        ProcessAccessManager.getInstance().setConfig(
                Collections.singletonMap("com.example.mail", ProcessAccessManager.CONFIG_KEEP));

        assertEquals(Arrays.asList("com.example.game"), new RunningAppsFinder().getRunningApps());
    }
}
