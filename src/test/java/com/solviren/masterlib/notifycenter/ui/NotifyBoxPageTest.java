package com.solviren.masterlib.notifycenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.notifycenter.NotifyCenterManager;
import com.solviren.masterlib.notifycenter.ShadeTestState;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A tap on the shade's round count button turns the shade from its panel to the notification box. */
@RunWith(RobolectricTestRunner.class)
public class NotifyBoxPageTest {
    @Before
    public void setUp() throws Exception {
        ShadeTestState.reset();
    }

    @After
    public void tearDown() {
        NotifyCenterSuperLayout layout = NotifyCenterSuperLayout.getSelf();
        if (layout != null && layout.isAttachedToWindow()) {
            ((WindowManager) RuntimeEnvironment.getApplication().getSystemService("window")).removeView(layout);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void tappingTheRoundButtonShowsTheBox() {
        NotifyCenterManager.start();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View scrolling = NotifyCenterSuperLayout.getSelf().findViewById(ViewResourceIds.panel);
        NotifyCenterShade shade = (NotifyCenterShade) scrolling.findViewById(ViewResourceIds.notify_center_shade);
        View box = scrolling.findViewById(ViewResourceIds.notify_box_view);
        scrolling.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        scrolling.layout(0, 0, 1080, 1800);
        assertEquals(View.INVISIBLE, box.getVisibility());

        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        touch(shade, MotionEvent.ACTION_DOWN, 3 * density, shade.getHeight() - 5 * density);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        touch(shade, MotionEvent.ACTION_UP, 3 * density, shade.getHeight() - 5 * density);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.INVISIBLE, shade.getVisibility());
        assertEquals(View.INVISIBLE, ((NotifyCenterScrollingView) scrolling).panelLayout.getVisibility());
    }

    @Test
    public void postsOfTheCleanServiceReachTheBoxOnlyWhileItListens() {
        NotifyBoxView box = new NotifyBoxView(RuntimeEnvironment.getApplication());
        NotificationRecord record = new NotificationRecord("com.example.chat", null, 1, "k1", new android.app.Notification());
        box.setBoxState(true, true);
        assertEquals(1, box.eventHandler.onRecordUpdated(record));
        box.eventHandler.onRecordPosted(record);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, box.secondList.getCount());

        box.setBoxState(true, false);
        box.eventHandler.onRecordPosted(record);
        box.eventHandler.onRecordPosted(record);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, box.secondList.getCount());
        box.eventHandler.onRecordRemoved(record);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, box.secondList.getCount());
    }

    @Test
    public void theBoxOpensWithItsFirstTabSelected() {
        NotifyBoxView box = new NotifyBoxView(RuntimeEnvironment.getApplication());
        box.reset();
        assertTrue(box.tabs[0].isSelected());
        assertFalse(box.tabs[1].isSelected());
    }
}
