package com.solviren.masterlib.notifycenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.solviren.masterlib.ViewResourceIds;

import com.solviren.masterlib.notifycenter.NotifyCenterManager;
import com.solviren.masterlib.notifycenter.ShadeTestState;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Pulling the strip down opens the shade over the screen; show() closes it to its strip. */
@RunWith(RobolectricTestRunner.class)
public class ShadeDragTest {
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

    private static void settle(NotifyCenterSuperLayout layout) {
        for (int i = 0; i < 200 && layout.dragHelper.continueSettling(false); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean sent(String action) {
        List<Intent> intents = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (Intent intent : intents) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pullingTheStripOpensTheShadeAndShowClosesIt() throws Exception {
        NotifyCenterManager.start();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NotifyCenterSuperLayout layout = NotifyCenterSuperLayout.getSelf();
        int strip = layout.getLayoutParams().height;
        assertTrue(strip < 200);

        // the finger takes the strip: the window grows to the screen
        layout.dragHelper.captureChildView(layout.panelView, 0);
        assertTrue(layout.isOpened());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int screen = layout.getLayoutParams().height;
        assertTrue(screen > strip);

        // let go low enough: the strip settles at the bottom, the panel fills the screen above it
        layout.dragHelper.smoothSlideViewTo(layout.panelView, 0, layout.dragRange);
        settle(layout);
        assertTrue(layout.isOpened());
        // the panel's list slides down with the strip (the panel moves its content, not itself)
        View list = layout.followView.findViewById(ViewResourceIds.panel_list);
        assertEquals(layout.panelView.getTop() - layout.followView.getBottom(), list.getTranslationY(), 0.5f);
        assertEquals(1.0f, layout.dragOffset, 0.01f);
        for (int i = 0; i < 200 && !sent("com.solviren.master.ACTION_NOTIFY_CENTER_EXPAND"); i++) {
            Thread.sleep(5);
        }
        assertTrue(sent("com.solviren.master.ACTION_NOTIFY_CENTER_EXPAND"));

        // a tile or row that launches something collapses the shade to its strip
        assertTrue(NotifyCenterManager.show());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(layout.isOpened());
        assertEquals(strip, layout.getLayoutParams().height);
    }
}
