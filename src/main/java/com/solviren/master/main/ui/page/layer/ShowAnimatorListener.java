/*
 * Animator listener that makes the guide layer's root visible as the animation starts, so the root
 * is shown while it animates in. The end and cancel callbacks only call the base adapter and
 * change nothing.
 */
package com.solviren.master.main.ui.page.layer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShowAnimatorListener extends AnimatorListenerAdapter {
    final StartGuideLayer layer;

    ShowAnimatorListener(StartGuideLayer l) {
        this.layer = l;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        layer.setRootVisible(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
    }
}
