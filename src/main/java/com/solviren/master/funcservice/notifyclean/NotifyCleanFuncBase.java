package com.solviren.master.funcservice.notifyclean;

import android.content.Context;

import com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService;
import com.solviren.master.funcservice.mgr.FuncParam;
import com.solviren.master.funcservice.mgr.FuncResult;
import com.solviren.master.funcservice.notification.NotificationFuncBase;

/**
 * Notification clean as a function service: switches the notify-clean service on and off,
 * directly or through its binder (getService).
 */
public abstract class NotifyCleanFuncBase extends NotificationFuncBase {

    public NotifyCleanFuncBase(Context context, String name) {
        super(context, name);
    }

    public abstract INotifyCleanLocalService getService();

    @Override
    public FuncResult setEnabled(boolean enable, FuncParam param) {
        FuncResult result = new FuncResult(100);
        try {
            long time = param == null ? System.currentTimeMillis() : param.timestamp;
            result = new FuncResult(getService().setEnabled(enable, time) ? 0 : 100);
        } catch (Throwable t) {
        }
        return result;
    }

    @Override
    public FuncResult setEnabled(boolean enable) {
        return setEnabled(enable, null);
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
