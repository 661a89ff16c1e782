/*
 * Relays the end of an animation to the end action held by the owning LoadAnimationRunnable. The
 * action runs only when one was supplied, and nothing happens when it is null.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
    final LoadAnimationRunnable owner;

    AnimationEndListener(LoadAnimationRunnable loadAnimationRunnable) {
        this.owner = loadAnimationRunnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (this.owner.endAction != null) {
            this.owner.endAction.run();
        }
    }
}
