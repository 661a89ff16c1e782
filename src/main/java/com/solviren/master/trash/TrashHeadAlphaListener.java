/*
 * Cross-fades the header's two layers while an animator runs: the end layer takes the animated
 * alpha and the start layer takes the rest of 255.
 */
package com.solviren.master.trash;

import android.animation.ValueAnimator;

class TrashHeadAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final TrashGradientHead head;

    TrashHeadAlphaListener(TrashGradientHead head) {
        this.head = head;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Integer alpha = (Integer) animator.getAnimatedValue();
        this.head.endLayer.setAlpha(alpha);
        // For example, an animated 200 gives the end layer 200 and the start layer 55.
        this.head.startLayer.setAlpha(255 - alpha);
        this.head.invalidate();
    }
}
