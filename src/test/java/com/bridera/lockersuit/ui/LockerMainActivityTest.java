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

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.support.v4.view.ViewPager;

import com.bridera.lockersuit.bg.weather.WeatherManager;
import com.bridera.lockersuit.bg.weather.model.CityInfo;
import com.bridera.lockersuit.notification.NotificationCache;
import com.bridera.lockersuit.notification.NotificationInfo;
import com.bridera.weather.net.ServerAnswer;
import com.solviren.kingmaster.toolbox.accessibility.extras.KmAccessNotification;

import java.util.concurrent.Callable;

import lanlalin.module.network.shark.request.NetworkRequester;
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
import java.util.TimeZone;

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
        NotificationCache cache = NotificationCache.getInstance(app);
        for (NotificationInfo info : cache.getItems()) {
            cache.remove(info);
        }
    }

    @After
    public void tearDown() {
        NetworkRequester.getInstance().setAnswer(WeatherManager.CMD_WEATHER, null);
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
    public void screenOffShowsTheLockScreenUntilUnlockedAndAgainNextTime() throws Exception {
        NetworkRequester.getInstance().setAnswer(WeatherManager.CMD_WEATHER,
                new ServerAnswer("woeid=615702&n=Paris&temp=21&code=32&humidity=40"));
        new WeatherManager(app).addCity(new CityInfo(null, "woeid=615702&n=Paris&s:iso=FR"));
        KmAccessNotification.Listener host = Robolectric.buildService(KmAccessNotification.Listener.class).create().get();
        StatusBarNotification mail = notification("com.example.mail", 1, "New mail");
        host.onNotificationPosted(mail);
        host.onNotificationPosted(notification("com.example.chat", 2, "New message"));

        ActivityController<LockerMainActivity> controller = screenOff();
        LockerMainActivity activity = controller.get();
        assertTrue(LockerManager.isShowing(app));
        // the dashboard: the battery, and the notifications the locker received
        assertEquals("57%", ((TextView) activity.findViewById(com.bridera.lockersuit.R.id.growth_ball_battery_remain))
                .getText().toString());
        final ListView list = (ListView) activity.findViewById(IdRes.swipe_msg_list);
        assertEquals(2, list.getAdapter().getCount());
        shadowApp.clearStartedServices();
        host.onNotificationRemoved(mail);
        Robolectric.buildService(LockerBGService.class, shadowApp.getNextStartedService()).create().startCommand(0, 2);
        idle(0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("New message", ((NotificationInfo) list.getAdapter().getItem(0)).contentTitle);

        // the weather page: the city's weather from the server's answer
        ((ViewPager) activity.findViewById(IdRes.locker_view_pager)).setCurrentItem(2, false);
        final View weather = activity.findViewById(IdRes.weather_header_temp);
        idleUntil(() -> ((TextView) weather).getText().toString().contains("21"));
        assertTrue(((TextView) weather).getText().toString().contains("21"));
        assertEquals("Paris", ((TextView) activity.findViewById(IdRes.city_tv)).getText().toString());
        ((ViewPager) activity.findViewById(IdRes.locker_view_pager)).setCurrentItem(1, false);

        drag(activity.findViewById(IdRes.dashboard_unlock), -2000);
        idle(500);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(LockerManager.isShowing(app));

        screenOff();
        assertTrue(LockerManager.isShowing(app));
    }

    @Test
    public void theClockStillFollowsTimeChangesAfterAPauseAndResume() {
        ActivityController<LockerMainActivity> controller = screenOff();
        TextView clock = (TextView) controller.get().findViewById(IdRes.current_time);
        controller.pause().resume();
        idle(0);
        // the pager shows its pages again
        assertNotNull(controller.get().findViewById(IdRes.dashboard_unlock));
        String before = clock.getText().toString();
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(zone.getOffset(System.currentTimeMillis()) == 0 ? "GMT+05:00" : "GMT"));
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            idle(0);
            assertFalse(before.equals(clock.getText().toString()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aLockScreenThatNeverCameUpIsAskedForAtTheNextScreenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        assertNotNull(shadowApp.getNextStartedActivity());
        assertFalse(LockerManager.isShowing(app));

        screenOff();
        assertTrue(LockerManager.isShowing(app));
    }

    private StatusBarNotification notification(String pkg, int id, String title) {
        Notification n = new Notification.Builder(app, "c").setContentTitle(title).setContentText("Hello").build();
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, n, Process.myUserHandle(), null,
                System.currentTimeMillis());
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 150 && !done.call(); i++) {
            Thread.sleep(20);
            idle(20);
        }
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
