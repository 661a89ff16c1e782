package com.solviren.kingmaster.toolbox.appkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.accessibility.control.ProcessAccessManager;
import com.solviren.kingmaster.toolbox.killer.AppKillListener;
import com.solviren.master.main.puremode.service.log.PureModeLog;
import com.solviren.master.main.puremode.service.log.PureModeLogService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Memory boost without accessibility: the running apps set to be cleaned are stopped, logged and their memory reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class AppKillerTest {

    private static ActivityManager.RunningAppProcessInfo running(int pid, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return new ActivityManager.RunningAppProcessInfo(pkg, pid, new String[]{pkg});
    }

    @Test
    public void killAllStopsTheAppsToCleanAndReportsTheFreedMemory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, PureModeLogService.class), PureModeLogService.getInstance().asBinder());
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setProcesses(Arrays.asList(running(101, "com.example.game"), running(102, "com.example.mail")));
        ProcessAccessManager.getInstance().setConfig(
                Collections.singletonMap("com.example.mail", ProcessAccessManager.CONFIG_KEEP));

        final List<Object> started = new ArrayList<Object>();
        final long[] freed = new long[1];
        final CountDownLatch done = new CountDownLatch(1);
        AppKiller killer = new AppKiller();
        killer.setCallback(new AppKillListener() {
            @Override
            public void onLoadFinished(List running) {
            }

            @Override
            public void onKillUpdate(int position, String pkgName) {
            }

            @Override
            public void onKillFinished(long freedSize) {
                freed[0] = freedSize;
                done.countDown();
            }

            @Override
            public void onKillStart(List runningList) {
                started.addAll(runningList);
            }
        });
        killer.startKillAll();
        // the purify log's service connects on the main looper
        for (int i = 0; i < 500 && !done.await(10, TimeUnit.MILLISECONDS); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, done.getCount());

        assertEquals(Arrays.asList("com.example.game"), started);
        assertEquals("com.example.game", Shadows.shadowOf(am).getBackgroundPackage());
        // at least the estimate for one app: 10 MB and a base of 30 MB
        assertTrue(freed[0] >= 40L * 1024 * 1024);
        List logs = PureModeLogService.getInstance().queryLogs(6, "com.example.game");
        assertEquals(1, logs.size());
        assertEquals("com.example.game", ((PureModeLog) logs.get(0)).getPackages()[0]);
    }
}
