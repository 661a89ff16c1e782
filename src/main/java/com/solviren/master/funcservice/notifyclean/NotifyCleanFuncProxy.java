/*
 * Notification-clean function whose service comes from the NotifyCleanServiceManager singleton, a
 * ServiceClientBase client for NotifyCleanService.
 */
package com.solviren.master.funcservice.notifyclean;

import android.content.Context;

import com.solviren.common.framework.service.client.ServiceClientBase;
import com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService;
import com.solviren.master.funcservice.notifyclean.service.NotifyCleanServiceManager;

public class NotifyCleanFuncProxy extends NotifyCleanFuncBase{

    private ServiceClientBase service = NotifyCleanServiceManager.getInstance();

    public NotifyCleanFuncProxy(Context context, String funcPkgName) {
        super(context, funcPkgName);
    }

    @Override
    public INotifyCleanLocalService getService() {
        // The manager's getLocalInterface and asInterface both produce INotifyCleanLocalService,
        // which is what this cast relies on.
        return (INotifyCleanLocalService) service.getService();
    }
}
