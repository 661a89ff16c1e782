/*
 * Passes an animator's start and end to an optional AnimCallback, and when the animation ends
 * removes every listener from the controller's scrollAnimator.
 */
package com.solviren.masterlib.layer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TextAnimListener extends AnimatorListenerAdapter {
    final ScrollingTextController scroller;
    final AnimCallback callback;

    TextAnimListener(ScrollingTextController controller, AnimCallback animCallback) {
        this.scroller = controller;
        this.callback = animCallback;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        if (this.callback != null) {
            this.callback.onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (this.callback != null) {
            this.callback.onEnd();
        }
        // This runs after onEnd and clears both kinds of listener, so listeners added for a later
        // run are not stacked on these.
        this.scroller.scrollAnimator.removeAllUpdateListeners();
        this.scroller.scrollAnimator.removeAllListeners();
    }
}
