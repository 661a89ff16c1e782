package com.bridera.lockersuit.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.HostLockerManager;
import com.bridera.lockersuit.fg.LockerForegroundService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** The rules the locker's two processes rest on: cloud values live in the background, one host runs the locker. */
@RunWith(RobolectricTestRunner.class)
public class LockerProcessLinkTest {
    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = Shadows.shadowOf(app);
        GlobalConfig.setContext(app);
    }

    @After
    public void tearDown() {
        RemoteCallProxy.getInstance(app).release();
        GlobalConfig.gIsBackgroundProcess = true;
    }

    @Test
    public void foregroundReadsAndWritesCloudValuesThroughTheBackground() throws Exception {
        GlobalConfig.gIsBackgroundProcess = false;
        assertTrue("no link yet: the default", CloudCmdProvider.getCloudBoolean("reset_all_time_guide", true));

        LockerForegroundService fg = Robolectric.buildService(LockerForegroundService.class).create().get();
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, LockerForegroundService.class),
                fg.onBind(new Intent()));
        RemoteCallProxy.getInstance(app).rebind();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        CloudCmdProvider.putCloudBoolean("reset_all_time_guide", false);
        CloudCmdProvider.putCloudLong("last_fetch", 42L);
        assertFalse(CloudCmdProvider.getCloudBoolean("reset_all_time_guide", true));
        assertFalse(CloudCmdProvider.getInstance().getBoolean("reset_all_time_guide", true));
        assertEquals(42L, CloudCmdProvider.getInstance().getLong("last_fetch", 0L));
    }

    @Test
    public void anEarlierAppOfTheCoexistListRunsTheLockerInstead() {
        assertTrue(HostLockerManager.getInstance().isEnabled(app));
        PackageInfo other = new PackageInfo();
        other.packageName = "com.solviren.kinguser";
        Shadows.shadowOf(app.getPackageManager()).installPackage(other);

        assertFalse(HostLockerManager.getInstance().isEnabled(app));
        assertFalse(HostLockerManager.getInstance().isLockerAllowed(app));
    }
}
