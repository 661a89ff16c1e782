package com.solviren.masterlib.notifycenter.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends the fade-out of the scrolling view's notifyBox: it is hidden and gives up its touches. */
class BoxHideListener extends AnimatorListenerAdapter {
    final NotifyCenterScrollingView owner;

    BoxHideListener(NotifyCenterScrollingView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.notifyBox.setVisibility(View.INVISIBLE);
    }
}
