/*
 * On animation end, this stops and ends the flow animator and sets totalDuration back to 40260,
 * the speed listener's value at 0. It then re-applies the saved times through setTimes, passing
 * savedRemain and savedTotal minus savedRemain.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class WaterWaveRestartListener extends AnimatorListenerAdapter {
    final WaterWaveView waterWaveView;

    WaterWaveRestartListener(WaterWaveView view) {
        this.waterWaveView = view;
    }

    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.waterWaveView.flowAnimator.setRepeatCount(0);
        this.waterWaveView.flowAnimator.end();
        this.waterWaveView.totalDuration = 40260;
        this.waterWaveView.setTimes(this.waterWaveView.savedRemain, this.waterWaveView.savedTotal - this.waterWaveView.savedRemain);
    }
}
