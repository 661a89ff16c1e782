/*
 * Declares the three calls a notification service makes back into a registered listener: a batch
 * of posted notifications, one posted notification, and one removed notification, each returning
 * an int.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.os.IInterface;
import android.os.RemoteException;
import android.service.notification.StatusBarNotification;

import java.util.List;

public interface AccessNotifyServiceCallback extends IInterface {
    int onBatchPosted(List<StatusBarNotification> list) throws RemoteException;

    int onPosted(StatusBarNotification statusBarNotification) throws RemoteException;

    int onRemoved(StatusBarNotification statusBarNotification) throws RemoteException;
}
