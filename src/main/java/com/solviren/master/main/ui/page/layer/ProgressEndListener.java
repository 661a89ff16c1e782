/*
 * Animator listener for the main layer's progress. When the animation starts it pins progress to
 * 100. When it ends it starts a further progress animation from the layer's current progress,
 * passing 1500 for both remaining arguments.
 */
package com.solviren.master.main.ui.page.layer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ProgressEndListener extends AnimatorListenerAdapter {
    final PurifyMainLayer layer;

    ProgressEndListener(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        layer.progress = 100.0F;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        float current = layer.getCurrentProgress();
        layer.animateProgress(current, 1500, 1500);
    }
}
