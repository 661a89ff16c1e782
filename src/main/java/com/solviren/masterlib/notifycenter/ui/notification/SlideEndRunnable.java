package com.solviren.masterlib.notifycenter.ui.notification;

import android.view.View;

/**
 * Ends a free slide: a row that faded out is removed from the list, any other one stays where it
 * slid to.
 */
class SlideEndRunnable implements Runnable {
    final SwipeDismissHelper owner;
    final boolean fade;
    final View view;

    SlideEndRunnable(SwipeDismissHelper owner, boolean fade, View view) {
        this.owner = owner;
        this.fade = fade;
        this.view = view;
    }

    @Override
    public void run() {
        owner.animating = false;
        owner.swiping = false;
        owner.listView.setEnabled(true);
        if (fade) {
            view.clearAnimation();
            SwipeDismissHelper.callAnimateRemoval(owner, owner.listView, view);
        }
    }
}
