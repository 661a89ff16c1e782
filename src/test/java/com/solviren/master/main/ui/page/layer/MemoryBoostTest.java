package com.solviren.master.main.ui.page.layer;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.kingstudio.purify.R;
import com.solviren.master.main.ui.KmMainActivity;
import com.solviren.master.main.ui.page.GuideConfig;
import com.solviren.master.main.ui.page.layer.running.GuideCounter;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/** M3: the memory layer lists the running apps, kills the chosen ones through the scenes and shows the result layer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MemoryBoostTest.ProcessMemoryShadow.class)
public class MemoryBoostTest {

    /** Each process holds 40 MB (the host has no per-process memory readings). */
    @Implements(ActivityManager.class)
    public static class ProcessMemoryShadow extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                infos[i].dalvikPrivateDirty = 40 * 1024;
            }
            return infos;
        }
    }

    private static ActivityManager.RunningAppProcessInfo process(int pid, String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, pid, new String[]{pkg});
        process.uid = 10000 + pid;
        return process;
    }

    /** Lets the background tasks post their results and the main looper run them. */
    private static void settle(KmMainActivity activity, int layer) throws InterruptedException {
        for (int i = 0; i < 50 && activity.getLayerId() != layer; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void chosenAppsAreKilledAndTheResultShows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A system app that the purify filter leaves alone is not listed either.
        Shadows.shadowOf(am).setProcesses(Arrays.asList(process(101, "com.example.game", 0),
                process(102, "com.android.phone", ApplicationInfo.FLAG_SYSTEM)));
        // The memory an app holds is read through its running services.
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName("com.example.game", "com.example.game.Sync");
        service.pid = 101;
        ActivityManager.RunningServiceInfo phone = new ActivityManager.RunningServiceInfo();
        phone.service = new ComponentName("com.android.phone", "com.android.phone.Telephony");
        phone.pid = 102;
        Shadows.shadowOf(am).setServices(Arrays.asList(service, phone));
        GuideConfig.setExtraFlag(context, true);
        // The accessibility advice has been shown often enough, so the kill starts at once.
        GuideCounter counter = new GuideCounter(context);
        for (int i = 0; i < 3; i++) {
            counter.incrementDialogCount();
        }

        KmMainActivity activity = Robolectric.buildActivity(KmMainActivity.class,
                KmMainActivity.createIntent(context, 0, 2)).setup().get();
        RecyclerView apps = (RecyclerView) activity.findViewById(R.id.apps_recycler_view);
        for (int i = 0; i < 20 && (apps.getAdapter() == null || apps.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(2, activity.getLayerId());
        assertEquals(1, apps.getAdapter().getItemCount());

        activity.findViewById(R.id.finish_page_btn).performClick();
        settle(activity, 4);

        assertEquals(4, activity.getLayerId());
        assertEquals("com.example.game", Shadows.shadowOf(am).getBackgroundPackage());
    }
}
