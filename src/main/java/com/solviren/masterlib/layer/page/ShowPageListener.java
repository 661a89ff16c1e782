/*
 * Finishes an animated page switch. At start and end it notifies both the current and previous
 * page; on end it also clears the container layer, sends the new page its event and passes the
 * args to the previous page.
 */
package com.solviren.masterlib.layer.page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation listener for page transitions.
 * Notifies pages during transition start and end.
 *
 */
class ShowPageListener extends AnimatorListenerAdapter {
    final ShowPageTask task;

    ShowPageListener(ShowPageTask showPageTask) {
        this.task = showPageTask;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        PageController.notifyTransition(task.controller, true, task.controller.currentPage, task.controller.previousPage);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        PageController.notifyTransition(task.controller, false, task.controller.currentPage, task.controller.previousPage);
        if (task.controller.getContainer() != null) {
            task.controller.getContainer().clearLayer();
        }
        if (task.controller.getPage(task.controller.currentPage) != null) {
            task.controller.getPage(task.controller.currentPage).sendEvent(task.controller.currentPage, task.controller.previousPage, task.controller.args);
        }
        // sendToPage also clears targetPage, which lets showPage accept the next switch.
        task.controller.sendToPage(task.controller.previousPage, task.controller.args);
    }
}
