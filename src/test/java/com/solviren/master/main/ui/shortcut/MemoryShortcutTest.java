package com.solviren.master.main.ui.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Looper;

import com.solviren.kingmaster.utils.ShortcutUtil;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivityManager;

/** S6: the memory shortcut's screen stops the running background app, shows the result and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MemoryShortcutTest.ProcessMemoryShadow.class)
public class MemoryShortcutTest {

    /** Gives each process the memory the system would report (Robolectric reports none). */
    @Implements(ActivityManager.class)
    public static class ProcessMemoryShadow extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                infos[i].nativePrivateDirty = 40960;
            }
            return infos;
        }
    }

    @Test
    public void shortcutBoostsAndCloses() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        ShadowActivityManager am = Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        am.setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(info.packageName, 101, new String[]{info.packageName})));
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName(info.packageName, info.packageName + ".Sync");
        service.pid = 101;
        am.setServices(Collections.singletonList(service));

        ShortcutUtil.handleMemoryShortcut("com.android.launcher.action.INSTALL_SHORTCUT");
        Intent install = Shadows.shadowOf(app).getBroadcastIntents().get(Shadows.shadowOf(app).getBroadcastIntents().size() - 1);
        Intent shortcut = install.getParcelableExtra("android.intent.extra.shortcut.INTENT");
        Activity activity = Robolectric.buildActivity(MemoryShortcutActivity.class, shortcut).setup().get();

        for (int i = 0; i < 100 && am.getBackgroundPackage() == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(info.packageName, am.getBackgroundPackage());
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(activity.isFinishing());
    }
}
