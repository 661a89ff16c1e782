/*
 * Clears the item background's ripple once its animator finishes, which undoes the radius and
 * alpha set during the animation.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BgAnimatorEndListener extends AnimatorListenerAdapter {

    final NotifyListItemBg bg;

    BgAnimatorEndListener(NotifyListItemBg itemBg) {
        bg = itemBg;
    }

    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        bg.resetRipple();
    }
}
