package com.solviren.masterlib.layer.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends one opening: the particles go back to their own scale, the listener removes itself and
 * the caller's callback runs.
 */
class OpenAnimatorListener extends AnimatorListenerAdapter {
    final MagicBallView view;
    final Runnable callback;

    OpenAnimatorListener(MagicBallView view, Runnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
        view.ballState.scaleEnabled = false;
        view.ballState.particleScale = 1f;
        view.invalidate();
        if (callback != null) {
            callback.run();
        }
    }
}
