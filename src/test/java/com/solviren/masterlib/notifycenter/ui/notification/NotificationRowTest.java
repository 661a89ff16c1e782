package com.solviren.masterlib.notifycenter.ui.notification;

import static org.junit.Assert.assertEquals;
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
import com.solviren.masterlib.notifyclean.beans.ActionRecordEntity;
import com.solviren.masterlib.notifycenter.background.NotifyRecordStore;
import com.solviren.masterlib.notifycenter.service.NotifyCallbackStubBase;
import com.solviren.masterlib.notifycenter.service.NotifyCenterAlphaService;
import com.solviren.masterlib.notifycenter.service.NotifyServiceApi;
import com.solviren.masterlib.notifycenter.service.NotifyServiceProxy;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A notification row of the shade: swiped left it shows its pop menu (allow, reject). */
@RunWith(RobolectricTestRunner.class)
public class NotificationRowTest {
    private final List<String> cancelled = new ArrayList<String>();
    private Activity activity;
    private NotifyCenterListLayout list;
    private View row;

    private static void swipe(View.OnTouchListener listener, View row, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10, 0);
        listener.onTouch(row, event);
        event.recycle();
    }

    private void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Before
    public void showRevealedRow() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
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
                cancelled.add(packageName + "/" + seq);
            }

            @Override
            public void onNotification(NotificationRecord notificationRecord) {
            }
        });
        list = (NotifyCenterListLayout) LayoutInflater.from(activity).inflate(LayoutResourceIds.notify_center_panel_listview, null);
        activity.setContentView(list);
        // the shade being pulled down loads the list
        for (int i = 0; i < 400 && list.getINotifyCenterDealListener() == null; i++) {
            Thread.sleep(5);
        }
        list.onOffsetChanged(1, 0.5f);
        for (int i = 0; i < 400 && row == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
            for (int c = 0; c < list.listView.getChildCount(); c++) {
                if (list.listView.getChildAt(c).findViewById(ViewResourceIds.pd_r_title) != null) {
                    row = list.listView.getChildAt(c);
                }
            }
        }
        View.OnTouchListener listener = list.adapter.getSwipeHelper().getTouchListener();
        swipe(listener, row, MotionEvent.ACTION_DOWN, 600);
        swipe(listener, row, MotionEvent.ACTION_MOVE, 560);
        swipe(listener, row, MotionEvent.ACTION_MOVE, 300);
        swipe(listener, row, MotionEvent.ACTION_UP, 300);
        idle(200);
        assertTrue(list.adapter.getSwipeHelper().isRevealed());
    }

    @Test
    public void screenOnClosesTheRevealedRow() {
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(200);
        assertFalse(list.adapter.getSwipeHelper().isRevealed());
    }

    @Test
    public void swipedRightAPlainNotificationLeavesTheList() throws Exception {
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(200);
        View.OnTouchListener listener = list.adapter.getSwipeHelper().getTouchListener();
        float end = row.getWidth() * 0.6f;
        swipe(listener, row, MotionEvent.ACTION_DOWN, 10);
        swipe(listener, row, MotionEvent.ACTION_MOVE, 50);
        swipe(listener, row, MotionEvent.ACTION_MOVE, end);
        swipe(listener, row, MotionEvent.ACTION_UP, end);
        for (int i = 0; i < 100 && list.adapter.getCount() > 0; i++) {
            idle(50);
            Thread.sleep(5);
        }
        assertEquals(0, list.adapter.getCount());
    }

    @Test
    public void rejectCancelsTheAppsNotificationAndKeepsTheChoice() throws Exception {
        // the pop (nc_listview_pop) stands at the row's end: allow on its left half, reject on its right
        int popWidth = list.listView.getPopWidth();
        float x = list.listView.getWidth() - popWidth / 4f;
        float y = row.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.listView.dispatchTouchEvent(down);
        list.listView.dispatchTouchEvent(up);
        for (int i = 0; i < 100 && list.adapter.getCount() > 0; i++) {
            idle(50);
            Thread.sleep(5);
        }

        assertEquals("[com.example.chat/3]", cancelled.toString());
        assertEquals(0, list.adapter.getCount());
        ActionRecordEntity choice = null;
        for (int i = 0; i < 200 && choice == null; i++) {
            Thread.sleep(5);
            for (Object item : NotifyRecordStore.loadRecords()) {
                if ("com.example.chat".equals(((ActionRecordEntity) item).packageName)) {
                    choice = (ActionRecordEntity) item;
                }
            }
        }
        assertEquals(2, choice.newType);
    }
}
