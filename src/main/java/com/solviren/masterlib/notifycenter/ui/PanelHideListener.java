package com.solviren.masterlib.notifycenter.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends the fade-out of the scrolling view's panelLayout: it is hidden and gives up its touches. */
class PanelHideListener extends AnimatorListenerAdapter {
    final NotifyCenterScrollingView owner;

    PanelHideListener(NotifyCenterScrollingView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.panelLayout.setVisibility(View.INVISIBLE);
    }
}
