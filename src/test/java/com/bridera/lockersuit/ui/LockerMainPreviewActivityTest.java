package com.bridera.lockersuit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bridera.lockercommon.manager.LockerManager;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/** L3: the full preview shows the lock screen's pages without locking, then offers to switch the locker on. */
@RunWith(RobolectricTestRunner.class)
public class LockerMainPreviewActivityTest {

    @Test
    public void previewShowsTheLockScreensPagesAndItsGuideTurnsTheLockerOn() {
        Application app = RuntimeEnvironment.getApplication();
        LockerMainPreviewActivity preview = Robolectric.buildActivity(LockerMainPreviewActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = (ViewPager) preview.findViewById(IdRes.locker_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, preview.findViewById(IdRes.dashboard_unlock).getVisibility());
        assertFalse(LockerManager.isShowing(app));

        View guide = preview.findViewById(IdRes.preview_guide_area);
        assertEquals(View.GONE, guide.getVisibility());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, guide.getVisibility());

        Shadows.shadowOf(app).clearStartedServices();
        preview.findViewById(IdRes.preview_open).performClick();
        assertEquals("true", PreferenceManager.getInstance().getValue("allow_locker_power"));
        assertEquals("com.bridera.lockersuit.bg.ENABLE_LOCKER", Shadows.shadowOf(app).getNextStartedService().getAction());
        assertTrue(preview.isFinishing());
    }
}
