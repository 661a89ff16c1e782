package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.os.IInterface;
import android.service.notification.StatusBarNotification;

import java.util.List;

/**
 * Calls the service makes back into a registered listener. Each returns an int to the caller.
 */
public interface AccessNotifyServiceCallback extends IInterface {
    int onBatchPosted(List list);

    int onPosted(StatusBarNotification statusBarNotification);

    int onRemoved(StatusBarNotification statusBarNotification);
}
