package com.solviren.master.main.ui.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.kingstudio.purify.R;
import com.solviren.master.main.ui.KmMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** S7: a first guide is a banner whose purify button opens the battery saver; a later one is a notification that opens the memory boost. */
@RunWith(RobolectricTestRunner.class)
public class GuideFlowTest {

    @Test
    public void lowBatteryBannerOpensTheBatterySaver() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 1000L;
        info.availMem = 900L;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 20).putExtra("scale", 100));

        Intent guide = Shadows.shadowOf(Robolectric.buildActivity(MockGuideReceiver.class).create().get())
                .getNextStartedActivity();
        assertEquals(2, guide.getIntExtra("extra_type", -1));
        assertEquals(1, guide.getIntExtra("extra_ui_type", -1));
        Robolectric.buildActivity(GuideActivity.class, guide).create();

        assertTrue(GuideManager.getInstance().isActive());
        assertFalse(GuideManager.getInstance().getConfig().canShow(2));
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        View banner = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().get(0);
        banner.findViewById(R.id.float_window_low_battery_desc_purify).performClick();

        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(KmMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("dest_layer", -1));
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().isEmpty());
    }

    @After
    public void endGuide() {
        GuideManager.getInstance().stop();
    }

    @Test
    public void laterGuideIsANotificationThatOpensTheMemoryBoost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(GuideActivity.class, GuideActivity.createLaunchIntent(app, 1, 2)).create();

        assertFalse(GuideManager.getInstance().isActive());
        assertFalse(GuideManager.getInstance().getConfig().canShowAgain(1));
        Notification posted = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(11);
        posted.contentIntent.send();
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(KmMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("dest_layer", -1));
    }
}
