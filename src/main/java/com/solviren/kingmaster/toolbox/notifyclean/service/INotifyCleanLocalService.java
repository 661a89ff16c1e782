/*
 * Binder interface of the local notification-clean service, in which any method may throw
 * RemoteException. NotifyCleanLocalServiceStub dispatches transaction codes to these methods by
 * the numbers noted beside them. Changing that numbering on one side alone would send calls to the
 * wrong method.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * getBinder hands out a second binder, which NotifyCleanClient wraps with NotifyCleanServiceStub
 * for its record operations.
 */
public interface INotifyCleanLocalService extends IInterface
{
    // 1
    public IBinder getBinder() throws RemoteException;
    //    2
    public boolean setEnabled(boolean enable, long time) throws RemoteException;
    // 3
    public boolean isServiceRunning() throws RemoteException;

    // 4
    public Map getNotificationMap() throws RemoteException;
    //  5
    public int cancelNotification(String packageName, int action) throws RemoteException;
    // 6
    public void registerCallback(NotifyCleanObserver notifyCleanObserver) throws RemoteException;
    //  7
    public boolean isBlocked() throws RemoteException;
    // 8
    public void removeByPackage(String packageName) throws RemoteException;
    // 9
    public void clearAll() throws RemoteException;
    // 10
    public void setTimeout(long timeout) throws RemoteException;
    // 11
    public Map getCachedMap() throws RemoteException;
    // 12
    public boolean isCleanEnabled() throws RemoteException;
    // 13
    public boolean isSwitchOn() throws RemoteException;
    // 14
    public boolean isAutoCleanEnabled() throws RemoteException;
    // 15
    public boolean isPaused() throws RemoteException;
}
