package com.bridera.lockersuit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** L3: the charging preview shows the battery's stage, says N/A for the weather, and its button turns the locker on. */
@RunWith(RobolectricTestRunner.class)
public class LockerPreviewActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GlobalConfig.setContext(app);
    }

    private LockerPreviewActivity showWithBattery(int level, int status) throws Exception {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_STATUS, status);
        app.sendStickyBroadcast(battery);
        LockerPreviewActivity activity = Robolectric.buildActivity(LockerPreviewActivity.class).setup().get();
        for (int i = 0; i < 50 && ((TextView) activity.findViewById(IdRes.preview_battery_remain)).length() == 0; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void chargingPreviewShowsTheStageAndOpensTheLocker() throws Exception {
        LockerPreviewActivity activity = showWithBattery(50, BatteryManager.BATTERY_STATUS_CHARGING);

        assertEquals("50%", ((TextView) activity.findViewById(IdRes.preview_battery_remain)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(IdRes.preview_growth_ball).getVisibility());
        assertEquals(Color.parseColor("#8bc34a"), ((TextView) activity.findViewById(IdRes.preview_continuous)).getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(IdRes.preview_na).getVisibility());

        ShadowApplication shadowApp = Shadows.shadowOf(app);
        shadowApp.clearStartedServices();
        activity.findViewById(IdRes.preview_open).performClick();
        assertEquals("true", PreferenceManager.getInstance().getValue("allow_locker_power"));
        assertEquals("com.bridera.lockersuit.bg.ENABLE_LOCKER", shadowApp.getNextStartedService().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpluggedPreviewShowsTheStillBall() throws Exception {
        LockerPreviewActivity activity = showWithBattery(99, BatteryManager.BATTERY_STATUS_DISCHARGING);

        assertEquals(View.GONE, activity.findViewById(IdRes.preview_growth_ball).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(IdRes.growth_ball_uncharging).getVisibility());
        assertEquals(View.GONE, activity.findViewById(IdRes.preview_charge_ring).getVisibility());
    }
}
