/*
 * Factory for ValueAnimators that drive the shared MagicBallLayer singleton. Each method builds an
 * animator over a float range and adds an update listener that pushes the current value, or a
 * shape derived from it, into MagicBallLayer and then invalidates the given view. It also adds a
 * listener that runs the caller's Runnable at the end. The animators come back unstarted, so the
 * caller must call start.
 */
package com.solviren.masterlib.layer;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class LayerAnimators {
    public static final ValueAnimator createVisibilityAnimator(View view, boolean visible, Runnable runnable) {
        ValueAnimator activeAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        // Repeats without end, so the end runnable runs only after the caller ends or cancels the
        // animator. Each frame re-applies the same visibility flag.
        activeAnimator.setRepeatCount(-1);
        activeAnimator.setDuration(100L);
        activeAnimator.addUpdateListener(new VisibilityUpdateListener(visible, view));
        if (runnable != null) {
            activeAnimator.addListener(new EndRunnableAnimatorListener(runnable));
        }

        return activeAnimator;
    }

    public static final ValueAnimator createScrollAnimator(View view, Runnable runnable) {
        ValueAnimator activeAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        activeAnimator.setDuration(700L);
        activeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        activeAnimator.addUpdateListener(new ValueInvalidateUpdateListener(view));
        // Unlike the other animators here, this listener also acts at start, where it triggers
        // MagicBallLayer's depart animation. At the end it triggers the appear animation before
        // running the runnable.
        activeAnimator.addListener(new StartEndRunnableListener(runnable));
        return activeAnimator;
    }

    public static final ValueAnimator createScaleAnimator(View view, float scale, final Runnable runnable) {
        ValueAnimator activeAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        activeAnimator.setInterpolator(new DecelerateInterpolator());
        activeAnimator.setDuration(350L);
        activeAnimator.addUpdateListener(new ScaledInvalidateUpdateListener(scale, view));
        activeAnimator.addListener(new EndRunnableListener(runnable));
        return activeAnimator;
    }

    public static final ValueAnimator createWaveAnimator(long duration, View view, final Runnable runnable) {
        // Moves from 0 to 10 linearly over the given duration. TriangleWaveUpdateListener maps
        // this range to a rise, a hold and a fall.
        ValueAnimator activeAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 10.0F});
        activeAnimator.setInterpolator(new LinearInterpolator());
        activeAnimator.setDuration(duration);
        activeAnimator.addUpdateListener(new TriangleWaveUpdateListener(view));
        activeAnimator.addListener(new EndRunnableAnimatorAdapter(runnable));
        return activeAnimator;
    }
}
