package com.solviren.masterlib.notifycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kingstudio.purify.R;
import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanFilterManager;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanService;
import com.solviren.kingmaster.toolbox.notifyclean.ui.center.NotifyCenterGuideActivity;
import com.solviren.kinguser.service.PandoraBox;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.notifycenter.service.NotifyCenterAlphaService;
import com.solviren.masterlib.notifycenter.ui.NotifyCenterSuperLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * N1: the guide's "recommended" brings the app's notify center up on screen with the header, the
 * tiles and the notifications that the root tool's service keeps (its stand-in installed), and
 * later ones reach its list.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyCenterManagerTest {
    private PandoraBox box;

    private static NotificationRecord record(int id, String title) {
        Context context = RuntimeEnvironment.getApplication();
        NotificationRecord record = new NotificationRecord();
        record.packageName = "com.example.chat";
        record.id = id;
        record.key = "0|com.example.chat|" + id + "|null|10001";
        record.notification = new Notification.Builder(context).setContentTitle(title).setContentText("hello")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setWhen(1000L * id).build();
        return record;
    }

    private static void settle(Thread worker) throws Exception {
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (worker != null && worker.isAlive());
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Before
    public void setUp() throws Exception {
        ShadeTestState.reset();
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, NotifyCenterAlphaService.class),
                Robolectric.buildService(NotifyCenterAlphaService.class).create().get().onBind(new Intent()));
        NotifyCleanClient.getInstance().disconnect();
        Intent clean = new Intent(context, NotifyCleanService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(clean,
                clean.getComponent(), Robolectric.buildService(NotifyCleanService.class).create().get().onBind(clean));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.chat";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        Shadows.shadowOf(context.getPackageManager()).installPackage(info);
        // the root tool's service collects the chat app's notifications once clean is on
        NotifyCleanFilterManager.getInstance().setAction("com.example.chat", 1);
        box = PandoraBox.install();
        NotifyCleanService.getBinder().setEnabled(true, System.currentTimeMillis());
    }

    @After
    public void tearDown() throws Exception {
        NotifyCenterManager.removeOverlayView();
        settle(null);
        PandoraBox.uninstall();
        NotifyCleanClient.getInstance().disconnect();
    }

    @Test
    public void theGuideShowsTheShadeWithItsNotifications() throws Exception {
        box.post(record(7, "Lunch at noon"));
        // notification clean settings -> menu -> the guide, opened by hand -> "recommended"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyCenterGuideActivity.class)
                .putExtra("login_activity_notify_manual_open", true);
        NotifyCenterGuideActivity guide = Robolectric.buildActivity(NotifyCenterGuideActivity.class, intent).setup().get();
        guide.findViewById(R.id.notify_bar_inside_guide_choise_recommend_layout).performClick();
        for (int i = 0; i < 100 && !guide.isFinishing(); i++) {
            settle(null);
        }

        assertTrue(guide.isFinishing());
        assertEquals(guide.getString(R.string.notify_style_switch_success), ShadowToast.getTextOfLatestToast());
        assertTrue(NotifyCenterManager.isLayoutShown());
        NotifyCenterSuperLayout shade = NotifyCenterSuperLayout.getSelf();
        // on screen, closed to its strip, not only added
        assertEquals(View.VISIBLE, shade.getVisibility());
        assertNotNull(shade.findViewById(ViewResourceIds.panel_header));
        // a tile for each quick-panel item (the built-in switches until the cloud sends a list)
        ViewGroup tiles = (ViewGroup) shade.findViewById(ViewResourceIds.panel_shortcut);
        List items = com.solviren.masterlib.notifycenter.quick.NotifyCenterManager.getInstance(KApplication.getAppContext()).getItems();
        assertTrue(tiles.getChildCount() > 0);
        assertEquals(Math.min(12, items.size()), tiles.getChildCount());

        shade.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        shade.layout(0, 0, 720, 1280);
        assertTrue(shows(shade.findViewById(ViewResourceIds.panel_list), "Lunch at noon"));

        // a notification posted later reaches the list through the callback it registered
        box.post(record(8, "Bus is late"));
        settle(null);
        shade.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        shade.layout(0, 0, 720, 1280);
        assertTrue(shows(shade.findViewById(ViewResourceIds.panel_list), "Bus is late"));
    }
}
