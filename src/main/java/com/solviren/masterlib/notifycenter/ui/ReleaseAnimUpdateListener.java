package com.solviren.masterlib.notifycenter.ui;

import android.animation.ValueAnimator;

/** A release brings the circle from its dragged radius back to the resting one. */
class ReleaseAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final NotifyCenterShade owner;

    ReleaseAnimUpdateListener(NotifyCenterShade owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        owner.currentRadius = owner.targetRadius + (owner.halfSize - owner.targetRadius) * value;
        owner.invalidate();
    }
}
