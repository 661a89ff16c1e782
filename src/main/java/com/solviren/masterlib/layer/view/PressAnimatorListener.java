package com.solviren.masterlib.layer.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When a press ends after the finger was already lifted, the ball springs back at once.
 */
class PressAnimatorListener extends AnimatorListenerAdapter {
    final MagicBallView view;

    PressAnimatorListener(MagicBallView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.reversing && view.pressCancelled) {
            view.reversing = false;
            view.pressCancelled = false;
            view.pressAnimator.reverse();
        }
    }
}
