package com.solviren.master.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.kingstudio.purify.R;
import com.solviren.master.main.ui.page.GuideConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** M1: the first start shows the start guide; its start button leads to home, where later starts begin. */
@RunWith(RobolectricTestRunner.class)
public class KmMainActivityTest {

    private static void settle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void firstStartShowsGuideThenHome() {
        KmMainActivity first = Robolectric.buildActivity(KmMainActivity.class).setup().get();
        settle();
        assertEquals(0, first.getLayerId());

        first.findViewById(R.id.startup_but).performClick();
        settle();
        assertEquals(1, first.getLayerId());
        assertTrue(GuideConfig.isExtraFlagSet(first));

        KmMainActivity later = Robolectric.buildActivity(KmMainActivity.class).setup().get();
        settle();
        assertEquals(1, later.getLayerId());
    }
}
