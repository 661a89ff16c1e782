package com.solviren.common.animation.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Animations of list rows.
 */
public final class ItemAnimations {
    private ItemAnimations() {
    }

    /** Slides the row out to the right while it fades, after the delay. */
    public static void animateOut(View view, long duration, long delay, Animator.AnimatorListener listener) {
        if (view == null)
            return;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationX", 0f, view.getWidth()),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        set.setDuration(duration);
        set.setStartDelay(delay);
        if (listener != null)
            set.addListener(listener);
        set.start();
    }
}
