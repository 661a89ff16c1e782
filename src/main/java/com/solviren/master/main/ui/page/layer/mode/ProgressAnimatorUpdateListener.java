/*
 * Drives a progress view from an animator. Each frame sets progress to startProgress plus
 * progressDelta times the animated value, then redraws. Example: start 20, delta 60 and value 0.5
 * give 50.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.animation.ValueAnimator;

class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final KmModeProgressView view;

    ProgressAnimatorUpdateListener(KmModeProgressView kmModeProgressView) {
        this.view = kmModeProgressView;
    }

    @Override // com.android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.view.progress = (this.view.progressDelta * 1.0f * floatValue) + (this.view.startProgress * 1.0f);
        this.view.invalidate();
    }
}
