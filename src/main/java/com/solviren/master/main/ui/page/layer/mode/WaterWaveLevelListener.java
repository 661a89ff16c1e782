/*
 * Slides the hour and minute segments. While the animated value is below 1, each segment's offset
 * sits lineGap × value short of its target. At 1, spacing snaps to 1, both segments advance, and
 * the pulse animator is ended if the view reports it is finished.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.animation.ValueAnimator;

class WaterWaveLevelListener implements ValueAnimator.AnimatorUpdateListener {
    final WaterWaveView waterWaveView;

    WaterWaveLevelListener(WaterWaveView view) {
        this.waterWaveView = view;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        if (value < 1.0f) {
            this.waterWaveView.spacing = value;
            // With target 0, lineGap 40 and value 0.5, the offset is 0 − 40 × 0.5 = −20.
            this.waterWaveView.hourLine.offset = this.waterWaveView.hourLine.target - this.waterWaveView.lineGap * this.waterWaveView.spacing;
            this.waterWaveView.minuteLine.offset = this.waterWaveView.minuteLine.target - this.waterWaveView.lineGap * this.waterWaveView.spacing;
        } else if (this.waterWaveView.spacing != 1.0f) {
            this.waterWaveView.spacing = 1.0f;
            this.waterWaveView.hourLine.offset = this.waterWaveView.hourLine.target - this.waterWaveView.lineGap * this.waterWaveView.spacing;
            this.waterWaveView.minuteLine.offset = this.waterWaveView.minuteLine.target - this.waterWaveView.lineGap * this.waterWaveView.spacing;
            this.waterWaveView.hourLine.advance();
            this.waterWaveView.minuteLine.advance();

            if (this.waterWaveView.isFinished()) {
                this.waterWaveView.pulseAnimator.end();
            }
        }
        this.waterWaveView.postInvalidate();
    }
}
