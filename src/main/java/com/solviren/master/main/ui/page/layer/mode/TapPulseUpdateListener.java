/*
 * Writes each animated float into the tap view's resultScale and invalidates the view, so the
 * pulse is redrawn frame by frame.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.animation.ValueAnimator;

class TapPulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final KmModeTapView tapView;

    TapPulseUpdateListener(KmModeTapView view) {
        this.tapView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        tapView.resultScale = ((Float) animation.getAnimatedValue()).floatValue();
        tapView.invalidate();
    }
}
