/*
 * Redraws the toggle arrow for each animated integer value by rebuilding arrowPath from its start,
 * peak and end points.
 */
package com.solviren.masterlib.notifycenter.ui;

import android.animation.ValueAnimator;

class ToggleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final NotifyCenterToggleView toggleView;

    ToggleAnimatorUpdateListener(NotifyCenterToggleView toggleView) {
        this.toggleView = toggleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // With swing 10, the start moves 5 right, the end moves 5 left and the peak moves 10 up,
        // so each end moves half as far as the peak rises.
        int swing = ((Integer) animation.getAnimatedValue()).intValue();
        toggleView.arrowPath.reset();
        toggleView.arrowPath.moveTo(((float) swing) * 0.5f + toggleView.startPoint.x, toggleView.startPoint.y);
        toggleView.arrowPath.lineTo(toggleView.peakPoint.x, toggleView.peakPoint.y - ((float) swing));
        toggleView.arrowPath.lineTo(toggleView.endPoint.x - (((float) swing) * 0.5f), toggleView.endPoint.y);
        toggleView.invalidate();
    }
}
