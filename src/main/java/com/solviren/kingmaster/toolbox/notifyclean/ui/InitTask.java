package com.solviren.kingmaster.toolbox.notifyclean.ui;

import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

/**
 * The access setup's work: with the app's accessibility service running, notification access is
 * granted through it (message 5); without it cleaning is switched on directly (cleanThread).
 */
class InitTask implements Runnable {
    final NotifyCleanOpenPage page;

    InitTask(NotifyCleanOpenPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        if (AccessibilityController.getInstance().isAccessRunning())
            page.getHandler().sendEmptyMessage(NotifyCleanOpenPage.MSG_SHOW_ACCESS_WIZARD);
        else
            page.cleanThread.startThread(true);
    }
}
