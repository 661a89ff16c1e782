/*
 * Copies each animated Float value into the icon's pressProgress field and calls postInvalidate,
 * which can be called from any thread, to request a redraw.
 */
package com.solviren.master.main.ui.page.view;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

class PowerIconAlphaListener implements AnimatorUpdateListener {
    final PowerEnterIcon icon;

    PowerIconAlphaListener(PowerEnterIcon powerEnterIcon) {
        this.icon = powerEnterIcon;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast expects an animator that produces Float values; any other type throws
        // ClassCastException here.
        this.icon.pressProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.icon.postInvalidate();
    }
}
