package com.solviren.masterlib.notifycenter.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends the fade-out of the scrolling view's shade: it is hidden and gives up its touches. */
class ShadeHideListener extends AnimatorListenerAdapter {
    final NotifyCenterScrollingView owner;

    ShadeHideListener(NotifyCenterScrollingView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.shade.setVisibility(View.INVISIBLE);
    }
}
