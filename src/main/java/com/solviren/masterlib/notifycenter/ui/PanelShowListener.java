package com.solviren.masterlib.notifycenter.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends the fade-in of the scrolling view's panelLayout: it stays shown. */
class PanelShowListener extends AnimatorListenerAdapter {
    final NotifyCenterScrollingView owner;

    PanelShowListener(NotifyCenterScrollingView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.panelLayout.setVisibility(View.VISIBLE);
    }
}
