package com.solviren.kingmaster.toolbox.notifyclean.ui;

import com.solviren.common.thread.ManagedThread;
import com.solviren.master.funcservice.mgr.FuncResult;
import com.solviren.master.funcservice.mgr.FuncServiceLocator;
import com.solviren.master.funcservice.notification.NotificationFuncBase;

/**
 * Switches notification cleaning on through the notification function service (no accessibility
 * path), then tells the page: message 1 on success, else message 2 with the result code in arg1
 * (100 when there is no service).
 */
class CleanThread extends ManagedThread {
    final NotifyCleanOpenPage page;

    CleanThread(NotifyCleanOpenPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        int code = 100;
        NotificationFuncBase nm = FuncServiceLocator.getNotificationService();
        if (nm != null) {
            FuncResult result = nm.setEnabled(true);
            if (result != null)
                code = result.resultCode;
        }
        if (code == 0)
            page.getHandler().sendEmptyMessage(NotifyCleanOpenPage.MSG_OPEN_SUCCEED);
        else
            page.getHandler().obtainMessage(NotifyCleanOpenPage.MSG_OPEN_FAILED, code, 0).sendToTarget();
    }
}
