/*
 * Notification-clean function that bypasses the service client and uses NotifyCleanService's
 * binder directly. The binder is captured once when the object is built and returned unchanged by
 * getService.
 */
package com.solviren.master.funcservice.notifyclean;

import android.content.Context;

import com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanService;

public class NotifyCleanLocalFunc extends NotifyCleanFuncBase{

    private INotifyCleanLocalService service = NotifyCleanService.getBinder();

    public NotifyCleanLocalFunc(Context context, String funcPkgName) {
        super(context, funcPkgName);
    }

    @Override
    public INotifyCleanLocalService getService() {
        return service;
    }
}
