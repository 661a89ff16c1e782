package com.solviren.master.main.ui.page.view;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

class PowerIconSizeListener implements AnimatorUpdateListener {
    final PowerEnterIcon icon;
    final boolean applyDirect;
    final boolean applyInverse;

    /**
     * applyDirect applies the animated value to the radius and applyInverse applies 1 minus it. With both set, both
     * updates run and the second one wins.
     */
    PowerIconSizeListener(PowerEnterIcon powerEnterIcon, boolean applyDirect, boolean applyInverse) {
        this.icon = powerEnterIcon;
        this.applyDirect = applyDirect;
        this.applyInverse = applyInverse;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        if (this.applyDirect) {
            this.icon.updateBar(floatValue);
        }
        if (this.applyInverse) {
            this.icon.updateBar(1.0f - floatValue);
        }
        // Moves from previousPercent toward promoteValue, truncated to int. For example, 20 to 80
        // at 0.5 gives 20 + 30 = 50.
        this.icon.promotePercent = ((int) (((float) (this.icon.promoteValue - this.icon.previousPercent)) * floatValue)) + this.icon.previousPercent;
        this.icon.postInvalidate();
    }
}
