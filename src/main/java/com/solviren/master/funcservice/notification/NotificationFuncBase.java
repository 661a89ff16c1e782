package com.solviren.master.funcservice.notification;

import android.content.Context;

import com.solviren.master.funcservice.base.FuncBase;

/**
 * The notification-clean function service, registered as "notification".
 */
public abstract class NotificationFuncBase extends FuncBase {

    public NotificationFuncBase(Context context, String name) {
        super(context, name);
    }
}
