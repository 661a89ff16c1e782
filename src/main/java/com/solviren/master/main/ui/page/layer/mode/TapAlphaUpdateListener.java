/*
 * Copies each animation frame's float value into the tap view's scaleFactor and invalidates the
 * view, so the next draw uses that value.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.animation.ValueAnimator;

class TapAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final KmModeTapView tapView;

    TapAlphaUpdateListener(KmModeTapView view) {
        this.tapView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        tapView.scaleFactor = ((Float) animation.getAnimatedValue()).floatValue();
        tapView.invalidate();
    }
}
