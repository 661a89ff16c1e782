/*
 * Starts the load view's animator and attaches an AnimationEndListener. The stored end action, if
 * any, then runs once the animation finishes.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

class LoadAnimationRunnable implements Runnable {
    final AnalyseLoadView loadView;
    final Runnable endAction;

    LoadAnimationRunnable(AnalyseLoadView analyseLoadView, Runnable runnable) {
        this.loadView = analyseLoadView;
        this.endAction = runnable;
    }

    @Override
    public void run() {
        this.loadView.loadAnimator.start();
        this.loadView.loadAnimator.addListener(new AnimationEndListener(this));
    }
}
