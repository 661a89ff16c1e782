package com.solviren.masterlib.layer.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once the open button has gone, the controller starts the engine through stop().
 */
class PurifyAnimatorListener extends AnimatorListenerAdapter {
    final MagicBallView view;

    PurifyAnimatorListener(MagicBallView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.particleListener != null) {
            view.particleListener.stop();
        }
    }
}
