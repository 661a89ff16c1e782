package com.solviren.masterlib.layer.view.animation;

/**
 * Reverses the owner's fadeAnimator only when forward is false and that animator exists.
 */
class ReverseTask implements Runnable {
    final FadeTransition owner;
    final  boolean forward;

    ReverseTask(FadeTransition owner,boolean forward) {
        this.owner = owner;
        this.forward=forward;
    }

    @Override
    public void run() {
            if ((!forward) && null != owner.fadeAnimator)
                owner.fadeAnimator.reverse();
    }
}
