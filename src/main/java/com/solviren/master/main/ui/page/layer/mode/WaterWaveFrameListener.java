/*
 * Updates the wave view's time values on each frame, but only once the view has a non-zero width
 * and height, and then posts a redraw. In looping mode currentSeconds steps forward by
 * totalDuration and wraps at 360000. Otherwise currentSeconds and displaySeconds are interpolated
 * from their previous values toward totalSeconds and remainSeconds by the animated fraction.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.animation.ValueAnimator;

class WaterWaveFrameListener implements ValueAnimator.AnimatorUpdateListener {
    final WaterWaveView waterWaveView;

    WaterWaveFrameListener(WaterWaveView view) {
        this.waterWaveView = view;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.waterWaveView.width != 0 && this.waterWaveView.height != 0) {
            if (this.waterWaveView.looping) {
                this.waterWaveView.currentSeconds = (this.waterWaveView.currentSeconds + this.waterWaveView.totalDuration) % 360000;
            } else {
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // For example, previousTotal 100, totalSeconds 200 and value 0.25 give
                // currentSeconds 100 + 0.25 × 100 = 125.
                this.waterWaveView.currentSeconds = (int) ((float) this.waterWaveView.previousTotal + value * (float) (this.waterWaveView.totalSeconds - this.waterWaveView.previousTotal));
                WaterWaveView waveView = this.waterWaveView;
                waveView.displaySeconds = (int) ((float) this.waterWaveView.previousRemain + value * (float) (this.waterWaveView.remainSeconds - this.waterWaveView.previousRemain));
            }
            this.waterWaveView.postInvalidate();
        }
    }
}
