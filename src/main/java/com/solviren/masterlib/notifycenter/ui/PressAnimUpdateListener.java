package com.solviren.masterlib.notifycenter.ui;

import android.animation.ValueAnimator;

/** A press grows the shade's circle by a fifth. */
class PressAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final NotifyCenterShade owner;

    PressAnimUpdateListener(NotifyCenterShade owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.currentRadius = owner.halfSize * (1 + 0.2f * (Float) animation.getAnimatedValue());
        owner.targetRadius = owner.currentRadius;
        owner.invalidate();
    }
}
