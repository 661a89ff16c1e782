package com.solviren.kingmaster.toolbox.notifyclean.ui;

import com.solviren.common.thread.ManagedThread;

/**
 * The accessibility path of the open button: asks the page (message 5) to lead the user through
 * the accessibility wizard, which grants the notification access.
 */
class OpenThread extends ManagedThread {
    final NotifyCleanOpenPage page;

    OpenThread(NotifyCleanOpenPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.getHandler().sendEmptyMessage(NotifyCleanOpenPage.MSG_SHOW_ACCESS_WIZARD);
    }
}
