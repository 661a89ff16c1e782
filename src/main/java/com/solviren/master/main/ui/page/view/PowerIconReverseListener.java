/*
 * Plays the press animation backward when an animation ends while the icon is still pressed and a
 * release is waiting.
 */
package com.solviren.master.main.ui.page.view;

import android.view.animation.LinearInterpolator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PowerIconReverseListener extends AnimatorListenerAdapter {
    final PowerEnterIcon icon;

    PowerIconReverseListener(PowerEnterIcon powerEnterIcon) {
        this.icon = powerEnterIcon;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // compareAndSet consumes the pending release exactly once, so a second end event does not
        // reverse again. pressed is then cleared and pressAnimator is reversed with linear timing.
        if (this.icon.pressed.get() && this.icon.releasePending.compareAndSet(true, false)) {
            this.icon.pressed.set(false);
            this.icon.pressAnimator.setInterpolator(new LinearInterpolator());
            this.icon.pressAnimator.reverse();
        }
    }
}
