/*
 * Runs the end-of-animation steps that BaseLayerAnimation posts: it notifies the transition
 * listener, then the optional end listener, then releases the owner.
 */
package com.solviren.masterlib.layer.view.animation;

import android.animation.Animator;

class AnimationEndTask implements Runnable {
    final BaseLayerAnimation owner;
    final Animator animation;

    AnimationEndTask(BaseLayerAnimation owner, Animator animation) {
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public void run() {
            owner.listener.onEnd();
            if (null != owner.endListener){
                owner.endListener.onAnimationEnd(animation);
            }
            // This comes last because release nulls listener and endListener.
            owner.release();

    }
}
