/*
 * Ties an animator's lifecycle to the tap view: when the animation starts the view is put into
 * state 3, and when it ends the tap listener is told hiding has finished. A null tapListener
 * simply skips that notification.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TapStateListener extends AnimatorListenerAdapter {
    final KmModeTapView tapView;

    TapStateListener(KmModeTapView view) {
        this.tapView = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        tapView.setState(3);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (tapView.tapListener != null) {
            tapView.tapListener.onHideFinished();
        }
    }
}
