package com.solviren.kingmaster.toolbox.accessibility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.solviren.common.app.KApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The purifying float's scan: fades in, brings each stopped app onto the ring next cycle, and ends on finish. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class PurifyingViewTest {

    @Test
    public void stoppedAppsComeOntoTheRingAndFinishRunsTheTask() {
        PurifyingView view = new PurifyingView(RuntimeEnvironment.getApplication());
        final int[] cancels = {0};
        view.setOnCancelClickListener(new FloatCancelListener() {
            public void onCancelClick() { cancels[0]++; }
        });
        view.setProgress(2, 80F, true);
        view.startPurify();
        view.updateProgress(1);
        view.updateProgress(2);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(255, view.drawState.primaryAlpha);
        // the scan advanced, and the two stopped apps came onto the ring (and left it, a cycle later)
        assertTrue(view.drawState.baseOffset >= 200F);
        assertEquals(2, view.drawState.inItems.size() + view.drawState.outItems.size());

        final boolean[] ran = {false};
        view.finishPurify(new Runnable() {
            public void run() { ran[0] = true; }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
        assertTrue(!view.nextAnimator.isStarted());
        assertEquals(2, view.killed);
        view.layout(0, 0, 480, 800);
        view.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 470, 10, 0));
        assertEquals(1, cancels[0]);
    }
}
