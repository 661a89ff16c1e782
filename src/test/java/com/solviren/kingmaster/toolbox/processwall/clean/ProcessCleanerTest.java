package com.solviren.kingmaster.toolbox.processwall.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessListener;
import com.solviren.kingmaster.toolbox.processwall.data.RunningProcessMonitor;
import com.solviren.kingmaster.toolbox.processwall.log.ProcWallLogManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Process wall: the running user apps off the white list are counted and cleaned, and the clean is logged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class ProcessCleanerTest {

    private static void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static ActivityManager.RunningAppProcessInfo process(int pid, String pkg) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(pkg, pid, new String[]{pkg});
        info.uid = 10000 + pid;
        return info;
    }

    @Before
    public void setUp() {
        install("com.example.game", 0);
        install("com.example.chat", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        ProcessCleanHelper.addPackage("com.example.chat");
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ShadowActivityManager shadow = Shadows.shadowOf(am);
        shadow.setProcesses(Arrays.asList(process(101, "com.example.game"), process(102, "com.example.game"),
                process(103, "com.example.chat"), process(104, "com.example.system")));
    }

    @Test
    public void monitorCountsOnlyFilteredRunningApps() {
        assertEquals(1, new RunningProcessMonitor().getRunningAppCount());
    }

    @Test
    public void cleanAllStopsTheFilteredAppsAndLogsThem() throws Exception {
        final List<Object> loaded = new ArrayList<Object>();
        final CountDownLatch done = new CountDownLatch(2);
        final List<Object> told = new ArrayList<Object>();
        ProcessCleaner.getInstance().addListener(new AccessListener() {
            @Override
            public void onAccessChanged(List packages, boolean kept) {
                told.addAll(packages);
                done.countDown();
            }
        });
        ProcessCleaner cleaner = new ProcessCleaner();
        cleaner.setListener(new CleanListener() {
            @Override
            public void onInitDataDone(List appList) {
                loaded.addAll(appList);
            }

            @Override
            public void onKillProcessDone(int totalPss) {
                done.countDown();
            }
        });
        cleaner.cleanAll();
        assertTrue(done.await(5, TimeUnit.SECONDS));

        assertEquals(Arrays.asList("com.example.game"), loaded);
        assertEquals(Arrays.asList("com.example.game"), told);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.game", Shadows.shadowOf(am).getBackgroundPackage());
        List logs = ProcWallLogManager.getInstance().getLogList();
        assertEquals(Arrays.asList("com.example.game"), new ArrayList<Object>(((Map) logs.get(logs.size() - 1)).keySet()));
    }
}
