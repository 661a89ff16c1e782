package com.solviren.masterlib.layer.view.animation;

import android.animation.ValueAnimator;

import com.solviren.masterlib.layer.view.MagicBallLayer;

/**
 * When run, flag true starts the given animator. Flag false puts MagicBallLayer's ring offset back
 * to 0 and leaves the animator untouched.
 */
class StartTask implements Runnable {
    final FadeTransition owner;
    final boolean flag;
    final ValueAnimator animator;

    StartTask(FadeTransition paramMagicBallBgTransition,boolean flag,ValueAnimator paramAnimator) {
        this.owner = paramMagicBallBgTransition;
        this.flag=flag;
        this.animator=paramAnimator;

}

    @Override
    public void run() {
            if (flag) {
                animator.start();
            } else {
                MagicBallLayer.getInstance().setRingOffset(0.0F);
            }
    }
}
