package com.solviren.common.animation.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades views in and out.
 */
public final class ViewAnimUtil {
    private ViewAnimUtil() {
    }

    /** Makes the view visible and fades it in. */
    public static void showView(View view, long duration, Animator.AnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        fade(view, 0f, 1f, duration, listener);
    }

    /** Fades the view out (the listener decides what happens to it then). */
    public static void hideView(View view, long duration, Animator.AnimatorListener listener) {
        fade(view, view.getAlpha(), 0f, duration, listener);
    }

    private static void fade(View view, float from, float to, long duration, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to);
        animator.setDuration(duration);
        if (listener != null)
            animator.addListener(listener);
        animator.start();
    }
}
