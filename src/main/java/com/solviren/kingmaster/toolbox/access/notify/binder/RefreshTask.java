/*
 * Thread body that sends the filter manager's pending actions to the refresh handler as message 0,
 * where they are loaded into the package states.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.os.Message;

import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanFilterManager;

final class RefreshTask extends ManagedThread {
    RefreshTask() {
    }

    @Override
    public void run() {
        Message.obtain(NotifyMonitor.refreshHandler, 0, NotifyCleanFilterManager.getPendingActions()).sendToTarget();
    }
}
