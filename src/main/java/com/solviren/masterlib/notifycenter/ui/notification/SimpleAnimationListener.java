package com.solviren.masterlib.notifycenter.ui.notification;

import android.view.animation.Animation;

/**
 * An animation listener whose callbacks do nothing unless overridden.
 */
abstract class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
