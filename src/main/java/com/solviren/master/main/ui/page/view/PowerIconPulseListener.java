/*
 * Drives a pulse on the icon by scaling iconSize and, unless promotePercent is positive,
 * innerRadius from the animated value, then requests a redraw.
 */
package com.solviren.master.main.ui.page.view;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

class PowerIconPulseListener implements AnimatorUpdateListener {
    final PowerEnterIcon icon;

    PowerIconPulseListener(PowerEnterIcon powerEnterIcon) {
        this.icon = powerEnterIcon;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Updates are skipped until the icon has a nonzero width and height.
        if (this.icon.width != 0.0f && this.icon.height != 0.0f) {
            float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            // Folds the value into a triangle peaking at 1: values up to 1 are kept, 1.5 becomes
            // 0.5, and values above 2 become 0.
            if (!(floatValue <= 1.0f)) {
                floatValue = floatValue <= 2.0f ? 2.0f - floatValue : 0.0f;
            }
            // For example, at the peak iconSize is outerSize * 1.16, and innerRadius, when it
            // pulses, reaches unit * 1.2.
            this.icon.iconSize = this.icon.outerSize + this.icon.outerSize * 0.16f * floatValue;
            if (this.icon.promotePercent > 0) {
                this.icon.innerRadius = this.icon.unit;
            } else {
                this.icon.innerRadius = (this.icon.unit * 0.2f * floatValue) + this.icon.unit;
            }
            this.icon.postInvalidate();
        }
    }
}
