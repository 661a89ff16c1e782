package com.solviren.masterlib.notifycenter.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends the fade-in of the scrolling view's notifyBox: it stays shown. */
class BoxShowListener extends AnimatorListenerAdapter {
    final NotifyCenterScrollingView owner;

    BoxShowListener(NotifyCenterScrollingView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.notifyBox.setVisibility(View.VISIBLE);
    }
}
