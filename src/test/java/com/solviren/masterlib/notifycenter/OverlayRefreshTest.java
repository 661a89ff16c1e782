package com.solviren.masterlib.notifycenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.solviren.masterlib.notifycenter.ui.NotifyCenterSuperLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSettings;

/** N1 rules: the shade comes up only with notification access and the overlay grant, and retries on screen-on. */
@RunWith(RobolectricTestRunner.class)
public class OverlayRefreshTest {
    @Before
    public void setUp() throws Exception {
        ShadeTestState.reset();
    }

    @After
    public void tearDown() throws Exception {
        NotifyCenterManager.removeOverlayView();
        settle(null);
    }

    private static void settle(Thread worker) throws Exception {
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (worker != null && worker.isAlive());
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The service calls refresh off the main thread; it waits for the main thread to build the window. */
    private static boolean refresh() throws Exception {
        final AtomicBoolean ready = new AtomicBoolean();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                ready.set(NotifyCenterManager.refresh());
            }
        });
        worker.start();
        settle(worker);
        return ready.get();
    }

    @Test
    public void refreshWaitsForTheGrantsAndScreenOnRetries() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        assertFalse(refresh());
        assertFalse(NotifyCenterManager.isLayoutShown());

        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/com.example.Listener");
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        for (int i = 0; i < 300 && !NotifyCenterManager.isLayoutShown(); i++) {
            settle(null);
        }
        assertTrue(NotifyCenterManager.isLayoutShown());
        // while shown, a refresh leaves the window alone
        assertTrue(refresh());

        // hide takes the shade off the screen, show brings back its strip
        assertTrue(NotifyCenterManager.hide());
        assertTrue(NotifyCenterSuperLayout.getSelf().getVisibility() == View.GONE);
        assertTrue(NotifyCenterManager.show());
        assertTrue(NotifyCenterSuperLayout.getSelf().getVisibility() == View.VISIBLE);

        NotifyCenterManager.removeOverlayView();
        settle(null);
        assertFalse(NotifyCenterManager.isLayoutShown());
        assertFalse(NotifyCenterManager.hide());
    }
}
