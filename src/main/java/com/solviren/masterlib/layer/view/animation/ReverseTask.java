package com.solviren.masterlib.layer.view.animation;

/**
 * Reverses the owner's fadeAnimator only when flag is false and that animator exists.
 */
class ReverseTask implements Runnable {
    final FadeTransition owner;
    final  boolean flag;

    ReverseTask(FadeTransition paramMagicBallBgTransition,boolean flag) {
        this.owner = paramMagicBallBgTransition;
        this.flag=flag;
    }

    @Override
    public void run() {
            if ((!flag) && null != owner.fadeAnimator)
                owner.fadeAnimator.reverse();
    }
}
