package com.solviren.masterlib.notifycenter.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** After a release that collapses (a tap or a long drag) the button's listener is told. */
class ReleaseAnimListener extends AnimatorListenerAdapter {
    final NotifyCenterShade owner;

    ReleaseAnimListener(NotifyCenterShade owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        boolean collapse = owner.expanded;
        owner.resetRadius();
        owner.animatingFlag = false;
        owner.invalidate();
        if (collapse && owner.clickListener != null) {
            owner.clickListener.onIconClick();
        }
    }
}
