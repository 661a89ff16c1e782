package com.solviren.masterlib.notifycenter.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The press animation is over: drags resize the circle again. */
class PressAnimListener extends AnimatorListenerAdapter {
    final NotifyCenterShade owner;

    PressAnimListener(NotifyCenterShade owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.pressFlag = false;
    }
}
