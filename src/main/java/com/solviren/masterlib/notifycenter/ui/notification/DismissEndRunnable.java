package com.solviren.masterlib.notifycenter.ui.notification;

import android.view.View;

/**
 * Runs just after a slide animation: the row keeps its final offset, the list takes touches again,
 * then the slide's own end work and the caller's follow-up run.
 */
class DismissEndRunnable implements Runnable {
    final SwipeDismissHelper owner;
    final Runnable callback;
    final float toX;
    final View view;
    final Runnable finishListener;

    DismissEndRunnable(SwipeDismissHelper owner, Runnable callback, float toX, View view, Runnable finishListener) {
        this.owner = owner;
        this.callback = callback;
        this.toX = toX;
        this.view = view;
        this.finishListener = finishListener;
    }

    @Override
    public void run() {
        owner.setSwipeOffset(view, toX, false);
        owner.animating = false;
        owner.listView.setEnabled(true);
        if (callback != null) {
            callback.run();
        }
        if (finishListener != null) {
            finishListener.run();
        }
    }
}
