/*
 * Wraps an animation on a MainViewLayerContainer. The start callback locks the container and sets
 * state 3; the end callback posts a LayerRefreshTask through BackgroundRunner, and that task
 * settles the final state and unlocks.
 */
package com.solviren.masterlib.layer.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solviren.common.thread.BackgroundRunner;

class LayerAnimatorListener extends AnimatorListenerAdapter
{
    final MainViewLayerContainer container;

    LayerAnimatorListener(MainViewLayerContainer container)
    {
        this.container = container;
    }

    public void onAnimationEnd(Animator animator)
    {
		// The container stays locked after the animation ends, until the posted task runs and
		// clears locked.
		BackgroundRunner.post(new LayerRefreshTask(this));
    }

    public void onAnimationStart(Animator animator)
    {
        container.locked = true;
        container.state = 3;
    }
}
