/*
 * ManagedThread task, started by NotifyCleanSettingPage.onSettingsComplete, that looks up the
 * notification function service and disables it; if the locator returns null, nothing happens.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import com.solviren.common.thread.ManagedThread;
import com.solviren.master.funcservice.mgr.FuncServiceLocator;
import com.solviren.master.funcservice.notification.NotificationFuncBase;

class NotifyServiceThread extends ManagedThread {

    final NotifyCleanSettingPage page;

    NotifyServiceThread(NotifyCleanSettingPage page) {
        this.page = page;
    }

    @Override
    public void run() {

        NotificationFuncBase nm = FuncServiceLocator.getNotificationService();
        if (nm != null) {
            nm.setEnabled(false);
        }
    }
}
