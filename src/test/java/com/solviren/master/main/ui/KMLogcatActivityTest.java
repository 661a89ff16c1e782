package com.solviren.master.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.kingstudio.purify.R;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.master.main.puremode.service.log.PureModeLog;
import com.solviren.master.main.puremode.service.log.PureModeLogService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** M5: the purify log lists the logged stops; the root page draws the purify periods, the accessibility page does not. */
@RunWith(RobolectricTestRunner.class)
public class KMLogcatActivityTest {

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.reader";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.reader";
        info.applicationInfo.nonLocalizedLabel = "Reader";
        Shadows.shadowOf(context.getPackageManager()).installPackage(info);
        // The log service runs in its own process; the page reaches it through its binder.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, PureModeLogService.class),
                Robolectric.buildService(PureModeLogService.class).create().get().onBind(new Intent()));
        long now = System.currentTimeMillis();
        PureModeLogService.getInstance().addLog(new PureModeLog(5, now - 60000, new String[]{"com.example.reader"}, true));
        PureModeLogService.getInstance().addLog(new PureModeLog(6, now, new String[]{"com.example.reader"}, false));
    }

    private static ListView load(Activity activity) throws InterruptedException {
        ListView list = (ListView) activity.findViewById(R.id.km_logcat_listview);
        for (int i = 0; i < 40 && list.getCount() == 0; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return list;
    }

    private static boolean listsStop(ListView list) {
        for (int i = 0; i < list.getCount(); i++) {
            PureModeLog log = (PureModeLog) list.getItemAtPosition(i);
            if (log.getAction() == 6 && "com.example.reader".equals(log.getPackages()[0])) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rootPageShowsTheCurveAndTheStops() throws Exception {
        AccessSettings.setAccess15Enabled(RuntimeEnvironment.getApplication(), false);
        Activity activity = Robolectric.buildActivity(KMLogcatActivity.class).setup().get();
        ListView list = load(activity);
        assertTrue(listsStop(list));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.curve_view).getVisibility());
    }

    @Test
    public void accessibilityPageShowsTheStopsWithoutCurve() throws Exception {
        AccessSettings.setAccess15Enabled(RuntimeEnvironment.getApplication(), true);
        Activity activity = Robolectric.buildActivity(KMLogcatActivity.class).setup().get();
        ListView list = load(activity);
        assertTrue(listsStop(list));
        assertEquals(View.GONE, activity.findViewById(R.id.curve_view).getVisibility());
    }
}
