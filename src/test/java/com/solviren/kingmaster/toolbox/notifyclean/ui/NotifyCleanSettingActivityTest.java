package com.solviren.kingmaster.toolbox.notifyclean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanFilterManager;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanService;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** K3: the settings screen lists the apps whose notifications the clean service handles, by how, and can switch cleaning off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class NotifyCleanSettingActivityTest {

    private static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Before
    public void startService() {
        // a bind that an earlier test's environment left waiting must not keep this client unbound
        com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient.getInstance().disconnect();
        install("com.example.chat", "Chat");
        install("com.example.news", "News");
        NotifyCleanFilterManager.getInstance().setAction("com.example.chat", 1);
        NotifyCleanFilterManager.getInstance().setAction("com.example.news", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyCleanService.class);
        IBinder binder = Robolectric.buildService(NotifyCleanService.class, intent).create().get().onBind(intent);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), NotifyCleanService.class), binder);
    }

    private static NotifyCleanSettingPage open() throws Exception {
        NotifyCleanSettingActivity activity = Robolectric.buildActivity(NotifyCleanSettingActivity.class).setup().get();
        NotifyCleanSettingPage page = (NotifyCleanSettingPage) activity.getPage();
        waitForList(page);
        return page;
    }

    private static void waitForList(NotifyCleanSettingPage page) throws Exception {
        for (int i = 0; i < 250 && page.refreshThread.isRunning() || i == 0; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appsAreListedUnderTheirHandling() throws Exception {
        NotifyCleanSettingPage page = open();
        assertEquals(1, page.collectAdapter.getCount());
        assertEquals("Chat", ((NotifyAppItem) page.collectAdapter.getItem(0)).label);
        assertEquals(1, page.rejectAdapter.getCount());
        assertEquals("com.example.news", ((NotifyAppItem) page.rejectAdapter.getItem(0)).packageName);
    }

    @Test
    public void stoppingSwitchesCleaningOffAndOffersToOpenItAgain() throws Exception {
        NotifyCleanManager.getInstance().setEnabled(true);
        NotifyCleanSettingPage page = open();
        page.onSettingsComplete();
        assertFalse(NotifyCleanManager.getInstance().isEnabled());
        Intent next = Shadows.shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(NotifyCleanOpenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("action_open_type", 0));
        assertTrue(page.getActivity().isFinishing());
    }
}
