package com.solviren.common.animation.util;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener that does nothing; subclasses override what they need.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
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
