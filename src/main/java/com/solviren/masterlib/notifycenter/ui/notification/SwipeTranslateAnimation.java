package com.solviren.masterlib.notifycenter.ui.notification;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

/**
 * A row's slide that takes the pop menu along: outwards (left to right) the pop follows the row's
 * edge, inwards (right to left) it slides in at the row's end.
 */
class SwipeTranslateAnimation extends TranslateAnimation {
    final SwipeDismissHelper owner;
    final boolean leftToRight;
    final boolean rightToLeft;

    SwipeTranslateAnimation(SwipeDismissHelper owner, float fromX, float toX, float fromY, float toY, boolean leftToRight, boolean rightToLeft) {
        super(fromX, toX, fromY, toY);
        this.owner = owner;
        this.leftToRight = leftToRight;
        this.rightToLeft = rightToLeft;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (leftToRight) {
            SwipeDismissHelper.callApplyLeftSwipe(owner, interpolatedTime);
        } else if (rightToLeft) {
            SwipeDismissHelper.callApplyRightSwipe(owner, interpolatedTime);
        }
    }
}
