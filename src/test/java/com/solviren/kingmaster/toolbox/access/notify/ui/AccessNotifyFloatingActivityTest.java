package com.solviren.kingmaster.toolbox.access.notify.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.widget.ListView;

import com.kingstudio.purify.R;
import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyManager;
import com.solviren.kingmaster.toolbox.access.notify.binder.INotifyService;
import com.solviren.kingmaster.toolbox.accessibility.ui.AccessCleanSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** K4: the ongoing card's box lists the kept notifications; opening one sends it and drops it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class AccessNotifyFloatingActivityTest {

    @Test
    public void openingAKeptNotificationSendsItAndDropsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        INotifyService service = (INotifyService) AccessNotifyManager.getInstance().getService();
        service.setPackageState("com.example.mail", 1);
        Notification n = new Notification();
        n.contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, AccessCleanSettingActivity.class), PendingIntent.FLAG_IMMUTABLE);
        service.handlePosted(new StatusBarNotification("com.example.mail", "com.example.mail", 4, null,
                10002, 0, 0, n, Process.myUserHandle(), 1000L));
        int kept = AccessNotifyManager.getInstance().getCount();

        AccessNotifyFloatingActivity activity = Robolectric.buildActivity(AccessNotifyFloatingActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.nc_listview);
        for (int i = 0; i < 100 && list.getAdapter().getCount() < kept; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if ("com.example.mail".equals(((StatusBarNotification) list.getAdapter().getItem(i)).getPackageName()))
                row = i;
        list.performItemClick(null, row, row);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(kept - 1, AccessNotifyManager.getInstance().getCount());
        assertEquals(AccessCleanSettingActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
