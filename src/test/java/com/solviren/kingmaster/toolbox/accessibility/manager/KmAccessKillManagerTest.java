package com.solviren.kingmaster.toolbox.accessibility.manager;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.solviren.common.app.KApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** K2 accessibility kill: the running user apps are stopped, system apps and the app itself kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class KmAccessKillManagerTest {

    private static ActivityManager.RunningAppProcessInfo process(String pkg) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(pkg, 100, new String[]{pkg});
        return info;
    }

    private static void install(String pkg, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void killAllStopsRunningUserAppsAndReportsProgress() {
        Application app = RuntimeEnvironment.getApplication();
        install("com.example.game", false);
        install("com.android.phone", true);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setProcesses(Arrays.asList(process("com.example.game"),
                process("com.android.phone"), process(app.getPackageName())));

        final List<String> events = new ArrayList<String>();
        KmAccessKillManager killer = new KmAccessKillManager(KmAccessKillManager.KillType.KILL_MANUAL);
        killer.setListener(new KillProgressListener() {
            public void onAppsLoaded(List apps) { events.add("loaded " + apps); }
            public void onPreAppsKill(int totalNum) { events.add("pre " + totalNum); }
            public void onKillUpdate(int killedNum) { events.add("update " + killedNum); }
            public void onFinishKill(int killedNum) { events.add("finish " + killedNum); }
        });
        killer.killAll();

        assertEquals(Arrays.asList("loaded [com.example.game]", "pre 1", "update 1", "finish 1"), events);
        assertEquals("com.example.game", Shadows.shadowOf(am).getBackgroundPackage());
    }
}
