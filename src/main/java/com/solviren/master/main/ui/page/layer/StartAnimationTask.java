/*
 * Deferred start of a view animation: when run, it plays the given animation on the target view
 * only if animate was true at construction.
 */
package com.solviren.master.main.ui.page.layer;

import android.view.View;
import android.view.animation.Animation;

class StartAnimationTask implements Runnable {
    boolean animate;
    View targetView;
    Animation animation;
    KmMemoryViewLayer layer;

    StartAnimationTask(KmMemoryViewLayer layer, boolean animate, View targetView, Animation animation){
        this.layer = layer;
        this.animate = animate;
        this.targetView = targetView;
        this.animation = animation;
    }
    @Override
    public void run() {
        // With animate false the task does nothing.
        if (animate) {
            targetView.startAnimation(animation);
        }
    }
}
