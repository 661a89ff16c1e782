/*
 * Calls the layout's registerToService from run and does nothing else, so starting the task
 * performs that registration on the task's thread.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import com.solviren.common.thread.ManagedThread;

class RefreshTask extends ManagedThread {

    final NotifyCenterListLayout layout;

    RefreshTask(NotifyCenterListLayout listLayout) {
        layout = listLayout;
    }

    public void run() {
        layout.registerToService();
    }
}
