/*
 * Sets the target view to INVISIBLE in onAnimationEnd, so it keeps its layout space. End also
 * follows a cancel, so the view ends up hidden either way.
 */
package com.solviren.masterlib.notifycenter.ui;

import android.view.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FadeOutAnimatorListener extends AnimatorListenerAdapter {

    final NotifyBoxView boxView;
    final View target;

    FadeOutAnimatorListener(NotifyBoxView boxView, View target) {
        this.boxView = boxView;
        this.target = target;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        this.target.setVisibility(View.INVISIBLE);
    }
}
