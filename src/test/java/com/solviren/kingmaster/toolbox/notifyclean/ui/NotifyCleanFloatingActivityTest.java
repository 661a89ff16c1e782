package com.solviren.kingmaster.toolbox.notifyclean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.solviren.R;
import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanFilterManager;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanService;
import com.solviren.kinguser.service.PandoraBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * K3: the box of collected notifications, kept by the root tool's service (absent unless
 * installed): it shows what was collected, rejecting an app stores that and empties its part, and
 * the box closes on the home key only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class NotifyCleanFloatingActivityTest {

    private static void waitForLoad(NotifyCleanPage page) throws Exception {
        for (int i = 0; i < 250 && (page.isBlocked() || i == 0); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void boxShowsWhatWasCollectedAndClosesOnHome() throws Exception {
        NotifyCleanFloatingActivity activity = Robolectric.buildActivity(NotifyCleanFloatingActivity.class)
                .setup().get();
        waitForLoad((NotifyCleanPage) activity.getPage());
        TextView title = (TextView) activity.findViewById(R.id.nc_box_title);
        assertEquals(activity.getString(R.string.notify_clean_box) + " (0)", title.getText().toString());

        activity.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS").putExtra("reason", "recentapps"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS").putExtra("reason", "homekey"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTheRootToolTheBoxFillsAndRejectingAnAppIsStored() throws Exception {
        NotifyCleanClient.getInstance().disconnect();
        IBinder binder = Robolectric.buildService(NotifyCleanService.class).create().get().onBind(new Intent());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), NotifyCleanService.class), binder);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.mail";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        PandoraBox box = PandoraBox.install();
        try {
            NotifyCleanService.getBinder().setEnabled(true, System.currentTimeMillis());
            Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication())
                    .setContentTitle("Lunch").setSmallIcon(android.R.drawable.ic_dialog_info).build();
            box.post(new NotificationRecord("com.example.mail", null, 7, "0|com.example.mail|7|null|10001", notification));

            NotifyCleanFloatingActivity activity = Robolectric.buildActivity(NotifyCleanFloatingActivity.class).setup().get();
            NotifyCleanPage page = (NotifyCleanPage) activity.getPage();
            waitForLoad(page);
            TextView title = (TextView) activity.findViewById(R.id.nc_box_title);
            assertEquals(activity.getString(R.string.notify_clean_box) + " (1)", title.getText().toString());

            ListView list = (ListView) activity.findViewById(R.id.nc_listview);
            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            activity.findViewById(R.id.nc_box_action).performClick();
            waitForLoad(page);
            assertEquals(activity.getString(R.string.notify_clean_box) + " (0)", title.getText().toString());
            assertEquals(2, NotifyCleanFilterManager.getActionFor("com.example.mail"));
        } finally {
            PandoraBox.uninstall();
            NotifyCleanClient.getInstance().disconnect();
        }
    }
}
