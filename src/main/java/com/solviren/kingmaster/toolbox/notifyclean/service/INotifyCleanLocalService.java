package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.os.IBinder;
import android.os.IInterface;

import java.util.Map;

/**
 * The numbered comments match the transaction codes that NotifyCleanLocalServiceStub.onTransact
 * switches on. Renumbering or reordering them breaks callers that send the old codes.
 */
public interface INotifyCleanLocalService extends IInterface
{
    // 1
    public IBinder getBinder();
    //    2
    public boolean setEnabled(boolean flag, long l);
    // 3
    public boolean isServiceRunning();

    // 4
    public Map getNotificationMap();
    //  5
    public int cancelNotification(String s, int i);
    // 6
    public void registerCallback(NotifyCleanObserver notifyCleanObserver);
    //  7
    public boolean isBlocked();
    // 8
    public void removeByPackage(String s);
    // 9
    public void clearAll();
    // 10
    public void setTimeout(long l);
    // 11
    public Map getCachedMap();
    // 12
    public boolean isCleanEnabled();
    // 13
    public boolean isSwitchOn();
    // 14
    public boolean isAutoCleanEnabled();
    // 15
    public boolean isPaused();
}
