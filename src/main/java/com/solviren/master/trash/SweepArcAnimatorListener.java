/*
 * Grows an arc while an animator runs: each update appends an arc of the animated sweep angle,
 * from a fixed start angle within fixed bounds, to the view's path and redraws the view.
 */
package com.solviren.master.trash;

import android.animation.ValueAnimator;
import android.graphics.RectF;

class SweepArcAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final SweepImageView sweepView;
    final RectF bounds;
    final float startAngle;

    SweepArcAnimatorListener(SweepImageView sweepView, RectF bounds, float startAngle) {
        this.sweepView = sweepView;
        this.bounds = bounds;
        this.startAngle = startAngle;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float sweep = (Float) animator.getAnimatedValue();
        // arcTo adds to the existing path, so each frame adds a segment rather than replacing the
        // earlier ones.
        sweepView.arcPath.arcTo(bounds, startAngle, sweep);
        sweepView.invalidate();
    }
}
