package com.solviren.masterlib.layer.view.animation;

import android.animation.ValueAnimator;

import com.solviren.masterlib.layer.view.MagicBallLayer;

/**
 * When run, forward true starts the given animator. Forward false puts MagicBallLayer's ring offset back
 * to 0 and leaves the animator untouched.
 */
class StartTask implements Runnable {
    final FadeTransition owner;
    final boolean forward;
    final ValueAnimator animator;

    StartTask(FadeTransition owner,boolean forward,ValueAnimator animator) {
        this.owner = owner;
        this.forward=forward;
        this.animator=animator;

}

    @Override
    public void run() {
            if (forward) {
                animator.start();
            } else {
                MagicBallLayer.getInstance().setRingOffset(0.0F);
            }
    }
}
