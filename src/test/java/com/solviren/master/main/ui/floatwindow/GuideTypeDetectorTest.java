package com.solviren.master.main.ui.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The guide throttle: a shown window locks every window type for a day and its own type for longer. */
@RunWith(RobolectricTestRunner.class)
public class GuideTypeDetectorTest {

    @Before
    public void fullMemoryAndLowBattery() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 1000L;
        info.availMem = 200L;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 20).putExtra("scale", 100));
    }

    @Test
    public void shownWindowLeavesOnlyTheOtherTypesNotification() {
        GuideTypeDetector detector = new GuideTypeDetector();
        assertTrue(detector.detect());
        assertEquals(2, detector.getDetectedType());
        assertEquals(1, detector.getDetectedLevel());

        new GuideConfig().markShown(2);
        GuideConfig config = new GuideConfig();
        assertFalse(config.canShow(1));
        assertFalse(config.canShowAgain(2));
        assertTrue(detector.detect());
        assertEquals(1, detector.getDetectedType());
        assertEquals(2, detector.getDetectedLevel());

        new GuideConfig().markDismissed(1);
        assertFalse(new GuideTypeDetector().detect());
    }
}
