package com.bridera.lockersuit.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.fg.LockerForegroundService;
import com.bridera.lockersuit.utils.PreferenceHelper;
import com.bridera.lockersuit.utils.PreferenceManager;
import com.zalvovik.ad.AdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/**
 * L1: the app's start starts the locker; a screen-off then brings the lock screen up in the
 * foreground process, which has set up the ad SDK (T2).
 */
@RunWith(RobolectricTestRunner.class)
public class LockerStartTest {

    @Test
    public void screenOffAfterStartShowsTheLockScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = Shadows.shadowOf(app);

        // the Application started the locker
        Intent init = shadowApp.getNextStartedService();
        assertEquals("com.bridera.lockersuit.bg.INIT_BG_SERVICE", init.getAction());
        assertEquals(LockerBGService.class.getName(), init.getComponent().getClassName());

        PreferenceManager.getInstance().putValue("allow_locker_power", "true");
        PreferenceHelper.getInstance().setAllTimeLockerEnabled(true);
        Robolectric.buildService(LockerBGService.class, init).create().startCommand(0, 1);

        AdSdk.debuggable = false;
        LockerForegroundService fg = Robolectric.buildService(LockerForegroundService.class).create().get();
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, LockerForegroundService.class),
                fg.onBind(new Intent()));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent locker = shadowApp.getNextStartedActivity();
        assertNotNull(locker);
        assertEquals("com.bridera.lockersuit.ui.LockerMainActivity", locker.getComponent().getClassName());
        assertEquals(1, locker.getIntExtra("scenario_type", -1));
        assertTrue(GlobalConfig.getInitState());
        // the foreground process set up the ad SDK, the third-party SDK's init included
        assertTrue(AdSdk.debuggable);
    }

    @Test
    public void screenOffWithLockerSwitchedOffShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        Robolectric.buildService(LockerBGService.class, shadowApp.getNextStartedService()).create().startCommand(0, 1);
        PreferenceHelper.getInstance().setAllTimeLockerEnabled(true);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowApp.getNextStartedActivity());
    }
}
