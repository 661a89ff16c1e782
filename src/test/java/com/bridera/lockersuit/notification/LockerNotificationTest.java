package com.bridera.lockersuit.notification;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.bg.LockerBGService;
import com.bridera.lockersuit.bg.RemoteCallProxy;
import com.bridera.lockersuit.fg.LockerForegroundService;
import com.bridera.lockersuit.utils.PackageFilter;
import com.solviren.kingmaster.toolbox.accessibility.extras.KmAccessNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** L4: a posted notification reaches the lock screen's list through the transmission service, and leaves it again. */
@RunWith(RobolectricTestRunner.class)
public class LockerNotificationTest {
    private Application app;
    private ShadowApplication shadowApp;
    private LockerNotificationService listener;
    private NotificationCache cache;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = Shadows.shadowOf(app);
        GlobalConfig.setContext(app);
        shadowApp.clearStartedServices();
        listener = Robolectric.buildService(LockerNotificationService.class).create().get();
        cache = NotificationCache.getInstance(app);
        for (NotificationInfo info : cache.getItems()) {
            cache.remove(info);
        }
    }

    @After
    public void tearDown() {
        RemoteCallProxy.getInstance(app).release();
    }

    private StatusBarNotification sbn(String pkg, int id, int flags) {
        Notification n = new Notification.Builder(app, "c").setContentTitle("Hello").setContentText("World").build();
        n.flags |= flags;
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, n, Process.myUserHandle(), null,
                System.currentTimeMillis());
    }

    private void deliver() {
        Intent intent = shadowApp.getNextStartedService();
        Robolectric.buildService(NotificationDataTransmissService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void postedNotificationIsListedOnceAndRemovedAgain() {
        StatusBarNotification posted = sbn("com.example.chat", 7, 0);
        listener.onNotificationPosted(posted);
        deliver();
        listener.onNotificationPosted(posted);
        deliver();
        assertEquals(1, cache.getCount());
        assertEquals("Hello", cache.getItems().get(0).contentTitle);

        listener.onNotificationRemoved(posted);
        deliver();
        assertEquals(0, cache.getCount());
    }

    @Test
    public void filteredAppsAndOngoingNotificationsStayOffTheList() {
        PackageFilter.getInstance().setEnabled("com.example.muted", false);
        listener.onNotificationPosted(sbn("com.example.muted", 1, 0));
        deliver();

        Intent ongoing = new Intent(app, NotificationDataTransmissService.class);
        ongoing.putExtra("key", "posted");
        ongoing.putExtra("infokey", "k");
        ongoing.putExtra("pkg", "com.example.music");
        ongoing.putExtra("flag", Notification.FLAG_ONGOING_EVENT);
        Robolectric.buildService(NotificationDataTransmissService.class, ongoing).create().startCommand(0, 1);

        assertEquals(0, cache.getCount());
    }

    @Test
    public void hostListenerPostReachesTheForegroundListAndItsRemovalLeavesIt() {
        LockerForegroundService fg = Robolectric.buildService(LockerForegroundService.class).create().get();
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, LockerForegroundService.class),
                fg.onBind(new Intent()));
        KmAccessNotification.Listener host = Robolectric.buildService(KmAccessNotification.Listener.class).create().get();
        StatusBarNotification posted = sbn("com.example.mail", 3, 0);

        host.onNotificationPosted(posted);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cache.getCount());
        assertEquals("Hello", cache.getItems().get(0).contentTitle);
        shadowApp.clearStartedServices(); // the foreground's binding
        // the locker's own listener keys it the same way: still one entry
        listener.onNotificationPosted(posted);
        deliver();
        assertEquals(1, cache.getCount());

        host.onNotificationRemoved(posted);
        Robolectric.buildService(LockerBGService.class, shadowApp.getNextStartedService()).create().startCommand(0, 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, cache.getCount());
    }
}
