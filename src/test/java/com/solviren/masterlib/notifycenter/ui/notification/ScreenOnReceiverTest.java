package com.solviren.masterlib.notifycenter.ui.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.masterlib.LayoutResourceIds;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.notifycenter.service.NotifyCallbackStubBase;
import com.solviren.masterlib.notifycenter.service.NotifyCenterAlphaService;
import com.solviren.masterlib.notifycenter.service.NotifyServiceApi;
import com.solviren.masterlib.notifycenter.service.NotifyServiceProxy;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** N3: turning the screen on closes a notification row's open pop menu. */
@RunWith(RobolectricTestRunner.class)
public class ScreenOnReceiverTest {
    private static void touch(View.OnTouchListener listener, View row, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10, 0);
        listener.onTouch(row, event);
        event.recycle();
    }

    @Test
    public void screenOnClosesTheRevealedRow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final NotificationRecord record = new NotificationRecord();
        record.packageName = "com.example.chat";
        record.id = 3;
        record.key = "0|com.example.chat|3|null|10001";
        record.notification = new Notification.Builder(activity).setContentTitle("Lunch at noon")
                .setContentText("hello").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        NotifyServiceApi service = NotifyServiceProxy.asInterface(
                Robolectric.buildService(NotifyCenterAlphaService.class).create().get().onBind(new Intent()));
        service.setCallbackListener(new NotifyCallbackStubBase() {
            @Override
            public void setBinder(IBinder binder) {
            }

            @Override
            public List getNotifications() {
                List records = new ArrayList();
                records.add(record);
                return records;
            }

            @Override
            public void onEvent(String packageName, int seq) {
            }

            @Override
            public void onNotification(NotificationRecord notificationRecord) {
            }
        });
        NotifyCenterListLayout list = (NotifyCenterListLayout) LayoutInflater.from(activity)
                .inflate(LayoutResourceIds.notify_center_panel_listview, null);
        activity.setContentView(list);
        // the shade being pulled down loads the list
        for (int i = 0; i < 400 && list.getINotifyCenterDealListener() == null; i++) {
            Thread.sleep(5);
        }
        list.onOffsetChanged(1, 0.5f);
        View row = null;
        for (int i = 0; i < 400 && row == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
            for (int c = 0; c < list.listView.getChildCount(); c++) {
                if (list.listView.getChildAt(c).findViewById(ViewResourceIds.pd_r_title) != null) {
                    row = list.listView.getChildAt(c);
                }
            }
        }
        SwipeDismissHelper helper = list.adapter.getSwipeHelper();
        View.OnTouchListener swipe = helper.getTouchListener();
        touch(swipe, row, MotionEvent.ACTION_DOWN, 600);
        touch(swipe, row, MotionEvent.ACTION_MOVE, 560);
        touch(swipe, row, MotionEvent.ACTION_MOVE, 300);
        touch(swipe, row, MotionEvent.ACTION_UP, 300);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(helper.isRevealed());

        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(helper.isRevealed());
    }
}
