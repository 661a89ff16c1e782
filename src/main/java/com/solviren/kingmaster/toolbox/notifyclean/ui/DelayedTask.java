package com.solviren.kingmaster.toolbox.notifyclean.ui;

/**
 * Tells the page (message 4) to open its target page and close.
 */
class DelayedTask implements Runnable {
    final NotifyCleanOpenPage page;

    DelayedTask(NotifyCleanOpenPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.getHandler().sendEmptyMessage(NotifyCleanOpenPage.MSG_START_APP);
    }
}
