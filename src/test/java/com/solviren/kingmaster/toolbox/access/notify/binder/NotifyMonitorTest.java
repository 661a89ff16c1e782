package com.solviren.kingmaster.toolbox.access.notify.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.extras.KmAccessNotification;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** K4: the notification monitor tracks the posts of collected apps and shows the ongoing card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class NotifyMonitorTest {

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static StatusBarNotification post(String pkg, int id) {
        Notification n = new Notification();
        return new StatusBarNotification(pkg, pkg, id, null, 10001, 0, 0, n, Process.myUserHandle(), 1000L);
    }

    @Test
    public void collectedPostIsTrackedToldAndCarded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        install("com.example.chat");
        ContentResolver cr = context.getContentResolver();
        // the device's settings: accessibility service and notification access switched on
        Settings.Secure.putInt(cr, Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(cr, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, context.getPackageName() + "/.Access");
        Settings.Secure.putString(cr, "enabled_notification_listeners",
                context.getPackageName() + "/" + KmAccessNotification.Listener.class.getName());
        AccessSettings.setAccess15Enabled(context, true);
        NotifyCleanManager.getInstance().setEnabled(true);

        Robolectric.buildService(NotifyMonitor.class).create();
        INotifyService service = (INotifyService) AccessNotifyManager.getInstance().getService();
        for (int i = 0; i < 200 && !service.getPackageStates().containsKey("com.example.chat"); i++)
            Thread.sleep(20);
        assertEquals(1, service.getPackageStates().get("com.example.chat"));
        final List<StatusBarNotification> heard = new ArrayList<StatusBarNotification>();
        AccessNotifyManager.getInstance().registerCallback(7, new AccessNotifyServiceCallbackStub() {
            public int onPosted(StatusBarNotification sbn) { heard.add(sbn); return 0; }
            public int onRemoved(StatusBarNotification sbn) { return 0; }
            public int onBatchPosted(List list) { return 0; }
        });

        assertEquals(1, service.handlePosted(post("com.example.chat", 3)));
        assertEquals(1, service.handlePosted(post("com.example.chat", 3)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, AccessNotifyManager.getInstance().getCount());
        assertEquals(2, heard.size());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification card = Shadows.shadowOf(nm).getNotification(9);
        assertNotNull(card);
        assertTrue((card.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    /** A refused app's posts are handled but not kept; an app met first is recorded as not collected. */
    @Test
    public void refusedAndUnknownAppsAreNotTracked() {
        INotifyService service = NotifyMonitor.getInstance();
        service.setPackageState("com.example.ads", 2);

        assertEquals(1, service.handlePosted(post("com.example.ads", 1)));
        assertEquals(0, service.handlePosted(post("com.example.new", 1)));

        assertEquals(0, service.getPackageStates().get("com.example.new"));
        for (Object o : service.getNotifications())
            assertEquals("com.example.chat", ((StatusBarNotification) o).getPackageName());
    }
}
