package com.solviren.masterlib.layer.view;

import android.animation.ValueAnimator;

/**
 * The press animator's value (0-1, or back) is the ball's press depth.
 */
class PressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MagicBallView view;

    PressUpdateListener(MagicBallView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.ballState.pressProgress = ((Float) animator.getAnimatedValue()).floatValue();
        view.invalidate();
    }
}
