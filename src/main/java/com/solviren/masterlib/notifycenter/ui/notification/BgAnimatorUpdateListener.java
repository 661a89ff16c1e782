package com.solviren.masterlib.notifycenter.ui.notification;

import android.animation.ValueAnimator;

class BgAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final NotifyListItemBg bg;

    BgAnimatorUpdateListener(NotifyListItemBg itemBg) {
        bg = itemBg;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        float progress = ((Float) animator.getAnimatedValue()).floatValue();
        // The radius grows to 1.1 times the distance to the farther edge: width 400, touch at 100
        // gives 330 at progress = 1.
        bg.radius = Math.max(bg.width - bg.touchX, bg.touchX) * 1.1F * progress;
        bg.alpha = bg.computeAlpha(progress);
        bg.invalidate();
    }
}
