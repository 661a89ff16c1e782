/*
 * Drives a container's vertical offset from a running ValueAnimator. On each frame it sets deltaY
 * to the animated fraction times animTargetOffset plus animDelta, then invalidates the container
 * so it redraws at the new offset.
 */
package com.solviren.masterlib.layer.view;

import android.animation.ValueAnimator;

class FractionUpdateListener
    implements android.animation.ValueAnimator.AnimatorUpdateListener
{

	final MainViewLayerContainer container;

    FractionUpdateListener(MainViewLayerContainer container)
    {
        this.container = container;
    }

    public void onAnimationUpdate(ValueAnimator animator)
    {
        float fraction = animator.getAnimatedFraction();
        // For example, fraction 0.5 with animTargetOffset 200 and animDelta 50 gives deltaY 150.
        container.deltaY = fraction * container.animTargetOffset + container.animDelta;
        container.invalidate();
    }

}
