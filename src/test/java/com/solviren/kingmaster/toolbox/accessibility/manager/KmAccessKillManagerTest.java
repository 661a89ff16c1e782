package com.solviren.kingmaster.toolbox.accessibility.manager;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.master.main.ui.page.scenes.SceneListener;
import com.solviren.master.main.ui.page.scenes.ScenesController;
import com.solviren.master.main.ui.page.scenes.ScenesManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * K2 accessibility kill: with the app's accessibility service on, a boost kills through it, its
 * float view follows the run on the main looper, and system apps and the app itself are kept.
 */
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
    public void boostWithAccessibilityOnKillsUserAppsAndReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install("com.example.game", false);
        install("com.android.phone", true);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setProcesses(Arrays.asList(process("com.example.game"),
                process("com.android.phone"), process(app.getPackageName())));
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/com.solviren.kingmaster.toolbox.accessibility.KmAccessibilityService");
        AccessSettings.setAccess15Enabled(app, true);

        final List<String> events = new ArrayList<String>();
        ScenesController scenes = ScenesManager.getInstance().getController();
        assertEquals(2, scenes.getSceneType());
        scenes.addListener(new SceneListener() {
            public void onLoadFinished(List list) { }
            public void onKillUpdate(int position) { events.add("update " + position); }
            public void onKillFinished(int position, long min) { events.add("finish " + position); }
        });
        scenes.killAndNotify(false, null, null);
        for (int i = 0; i < 100 && !events.contains("finish 1"); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }

        assertEquals(Arrays.asList("update 1", "finish 1"), events);
        assertEquals("com.example.game", Shadows.shadowOf(am).getBackgroundPackage());
    }
}
