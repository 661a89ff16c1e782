/*
 * Keeps a reference to the tap view, yet on animation end it only runs the base adapter's
 * behaviour and touches nothing else.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TapRippleEndListener extends AnimatorListenerAdapter {
    final KmModeTapView tapView;

    TapRippleEndListener(KmModeTapView view) {
        this.tapView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
