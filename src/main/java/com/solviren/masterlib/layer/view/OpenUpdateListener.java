package com.solviren.masterlib.layer.view;

import android.animation.ValueAnimator;

/**
 * While the ball opens, the particles grow from nothing to full size (overshooting a little).
 */
class OpenUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MagicBallView view;

    OpenUpdateListener(MagicBallView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.ballState.scaleEnabled = true;
        view.ballState.particleScale = ((Float) animator.getAnimatedValue()).floatValue();
        view.invalidate();
    }
}
