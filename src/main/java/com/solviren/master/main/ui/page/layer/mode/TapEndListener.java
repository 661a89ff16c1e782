/*
 * Holds a tap view reference, but when the animation ends it does only what the base listener
 * adapter does.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TapEndListener extends AnimatorListenerAdapter {
    final KmModeTapView tapView;

    TapEndListener(KmModeTapView view) {
        this.tapView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
