/*
 * When its animation ends, this stops the flow animator from repeating any further. It also sets
 * displaySeconds and currentSeconds straight to their targets, remainSeconds and totalSeconds.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class WaterWaveResetListener extends AnimatorListenerAdapter {
    final WaterWaveView waterWaveView;

    WaterWaveResetListener(WaterWaveView view) {
        this.waterWaveView = view;
    }

    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.waterWaveView.flowAnimator.setRepeatCount(0);
        this.waterWaveView.displaySeconds = this.waterWaveView.remainSeconds;
        this.waterWaveView.currentSeconds = this.waterWaveView.totalSeconds;
    }
}
