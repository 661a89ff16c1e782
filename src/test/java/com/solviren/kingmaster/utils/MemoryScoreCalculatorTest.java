package com.solviren.kingmaster.utils;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.content.Context;

import com.solviren.common.app.KApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Home score: the memory score from free memory, less the share that the process wall could clean. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class MemoryScoreCalculatorTest {

    @Test
    public void scoreFollowsFreeMemoryAndDropsWithoutReload() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 2048L * 1024 * 1024;
        info.availMem = 1024L * 1024 * 1024;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setMemoryInfo(info);

        // Half free on 2 GB: capped at 100, less the least cleanable penalty (0.5).
        assertEquals(99.5f, MemoryScoreCalculator.getMemoryScore(true), 0.001f);
        assertEquals(74.5f, MemoryScoreCalculator.getMemoryScore(false), 0.001f);
    }
}
