/*
 * Sets the target view to VISIBLE in onAnimationEnd. The animator also calls this after a cancel,
 * so the view ends up visible however the run stops.
 */
package com.solviren.masterlib.notifycenter.ui;

import android.view.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FadeInAnimatorListener extends AnimatorListenerAdapter {

    final NotifyBoxView boxView;
    final View target;

    FadeInAnimatorListener(NotifyBoxView boxView, View target) {
        this.boxView = boxView;
        this.target = target;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        this.target.setVisibility(View.VISIBLE);
    }
}
