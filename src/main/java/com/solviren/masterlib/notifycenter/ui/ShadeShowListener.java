package com.solviren.masterlib.notifycenter.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends the fade-in of the scrolling view's shade: it stays shown. */
class ShadeShowListener extends AnimatorListenerAdapter {
    final NotifyCenterScrollingView owner;

    ShadeShowListener(NotifyCenterScrollingView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.shade.setVisibility(View.VISIBLE);
    }
}
