/*
 * Runs a scheduled page switch: targetPage becomes currentPage and the old page becomes
 * previousPage. The pending animation then runs from the old page's view to the new one, and
 * ShowPageListener finishes the switch.
 */
package com.solviren.masterlib.layer.page;

import android.view.View;

/**
 * Runnable task for executing page display with animation.
 *
 */
class ShowPageTask implements Runnable {
    final PageController controller;

    ShowPageTask(PageController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.previousPage = controller.getCurrentPage();
        controller.currentPage = controller.targetPage;

        Page nextPage = controller.getPage(controller.currentPage);
        Page prevPage = controller.getPage(controller.previousPage);

        View prevView = null;
        // prevView stays null when no page is stored under previousPage, such as -1 before any
        // switch.
        if (prevPage != null)
            prevView = prevPage.getContentView();

        View nextView = nextPage.getContentView();

        controller.pendingTransition.startAnimation(controller.getContainer(), prevView, nextView, new ShowPageListener(this));
    }
}
