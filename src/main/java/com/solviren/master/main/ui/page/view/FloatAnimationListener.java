/*
 * Wraps an optional AnimationListener so that when a fade ends, the controller's float window is
 * hidden and then the end event is passed on.
 */
package com.solviren.master.main.ui.page.view;

import android.view.animation.Animation;

class FloatAnimationListener implements Animation.AnimationListener {
    final ProcessKillFloatController owner;
    final Animation.AnimationListener listener;

    FloatAnimationListener(ProcessKillFloatController controller, Animation.AnimationListener animationListener) {
        this.owner = controller;
        this.listener = animationListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation availAnimation) {
        // The window is hidden before forwarding, so the wrapped listener already sees it hidden.
        // fadeOutResult also calls this directly with a null animation when there is no visible
        // result to fade.
        if (this.owner.floatView != null) {
            this.owner.floatView.hide();
        }
        if (this.listener != null) {
            this.listener.onAnimationEnd(availAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
