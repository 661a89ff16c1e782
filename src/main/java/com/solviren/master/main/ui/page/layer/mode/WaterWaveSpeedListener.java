/*
 * Maps the animated value to the wave's per-frame step as totalDuration = 4260 + (1 − value) ×
 * 36000. So 0 gives 40260 and 1 gives 4260.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.animation.ValueAnimator;

class WaterWaveSpeedListener implements ValueAnimator.AnimatorUpdateListener {
    final WaterWaveView waterWaveView;

    WaterWaveSpeedListener(WaterWaveView view) {
        this.waterWaveView = view;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.waterWaveView.totalDuration = (int) (4260.0f + (1.0f - value) * 36000.0f);
        this.waterWaveView.postInvalidate();
    }
}
