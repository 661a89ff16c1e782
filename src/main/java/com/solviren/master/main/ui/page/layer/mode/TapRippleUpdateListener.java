/*
 * Stores each animated float as the tap view's resultScale and requests a redraw; the pulse
 * listener writes the same field, so whichever animator runs last wins.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.animation.ValueAnimator;

class TapRippleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final KmModeTapView tapView;

    TapRippleUpdateListener(KmModeTapView view) {
        this.tapView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = ((Float) animation.getAnimatedValue()).floatValue();

        tapView.resultScale = value;
        tapView.invalidate();
    }
}
