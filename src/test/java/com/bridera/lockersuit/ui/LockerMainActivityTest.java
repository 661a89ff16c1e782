package com.bridera.lockersuit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.lockercommon.manager.LockerManager;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.bg.LockerBGService;
import com.bridera.lockersuit.bg.RemoteCallProxy;
import com.bridera.lockersuit.fg.LockerForegroundService;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.utils.PreferenceHelper;
import com.bridera.lockersuit.utils.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** L1: the locker, switched on, shows the lock screen at each screen-off; its dashboard, its one-key clean, unlock. */
@RunWith(RobolectricTestRunner.class)
public class LockerMainActivityTest {
    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = Shadows.shadowOf(app);
        // the Application started the locker; the user switched it on
        Robolectric.buildService(LockerBGService.class, shadowApp.getNextStartedService()).create().startCommand(0, 1);
        PreferenceManager.getInstance().putValue("allow_locker_power", "true");
        PreferenceHelper.getInstance().setAllTimeLockerEnabled(true);
        LockerForegroundService fg = Robolectric.buildService(LockerForegroundService.class).create().get();
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, LockerForegroundService.class),
                fg.onBind(new Intent()));
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 57);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        app.sendStickyBroadcast(battery);
    }

    @After
    public void tearDown() {
        RemoteCallProxy.getInstance(app).release();
    }

    private ActivityController<LockerMainActivity> screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        Intent start = shadowApp.getNextStartedActivity();
        assertNotNull(start);
        assertEquals(LockerMainActivity.class.getName(), start.getComponent().getClassName());
        ActivityController<LockerMainActivity> controller = Robolectric.buildActivity(LockerMainActivity.class, start).setup();
        idle(100);
        return controller;
    }

    private static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger put on the view, moved by dy and lifted. */
    private static void drag(View view, float dy) {
        long now = SystemClock.uptimeMillis();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + 5, y = at[1] + 5;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dy != 0) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void screenOffShowsTheLockScreenUntilUnlockedAndAgainNextTime() {
        ActivityController<LockerMainActivity> controller = screenOff();
        LockerMainActivity activity = controller.get();
        assertTrue(LockerManager.isShowing(app));
        assertEquals(1, MainPageManager.getInstance().getCurrentPage());
        assertEquals("57%", ((TextView) activity.findViewById(com.bridera.lockersuit.R.id.growth_ball_battery_remain))
                .getText().toString());

        drag(activity.findViewById(IdRes.dashboard_unlock), -2000);
        idle(500);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(LockerManager.isShowing(app));

        screenOff();
        assertTrue(LockerManager.isShowing(app));
    }

    @Test
    public void oneKeyCleanStopsRunningAppsButTheWhiteListed() throws Exception {
        String[] running = { "com.example.game", "com.example.player", "com.example.keep" };
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        for (String pkg : running) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            Shadows.shadowOf(app.getPackageManager()).installPackage(info);
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, 100 + processes.size(), new String[] { pkg });
            processes.add(process);
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setProcesses(processes);
        keepInCleanWhiteList("com.example.keep");

        LockerMainActivity activity = screenOff().get();
        drag(activity.findViewById(IdRes.dashboard_boost), 0);
        idle(500);
        OneKeyClearView clean = (OneKeyClearView) MainPageManager.getInstance().getTopPage();
        for (int i = 0; i < 100 && clean.selectedItems.isEmpty(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertEquals(2, clean.selectedItems.size());

        drag(clean.ballView, 0);
        for (int i = 0; i < 200 && !clean.finished; i++) {
            Thread.sleep(20);
            idle(20);
        }
        idle(2000);
        OneKeyClearResultView result = (OneKeyClearResultView) MainPageManager.getInstance().getTopPage();
        assertEquals(2, ((LinearLayout) result.iconContainer.getChildAt(0)).getChildCount());
        assertEquals("com.example.player", Shadows.shadowOf(am).getBackgroundPackage());
    }

    private void keepInCleanWhiteList(String pkg) throws Exception {
        ClearWhiteListActivity list = Robolectric.buildActivity(ClearWhiteListActivity.class).setup().get();
        for (int i = 0; i < 50 && list.adapter.getCount() == 0; i++) {
            Thread.sleep(20);
            idle(0);
        }
        ListView listView = (ListView) list.findViewById(IdRes.clear_white_list_view);
        for (int i = 0; i < list.adapter.getCount(); i++) {
            if (pkg.equals(((PackageItem) list.adapter.getItem(i)).getPackageName())) {
                LinearLayout row = (LinearLayout) list.adapter.getView(i, null, listView);
                ((CheckBox) row.getChildAt(2)).performClick();
            }
        }
        list.finish();
    }
}
