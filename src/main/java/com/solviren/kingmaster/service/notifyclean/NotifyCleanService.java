/*
 * Binder interface for a service that keeps NotificationRecords. Its members cover adding,
 * removing and checking records; registering listeners, callbacks, a policy and a rule; settings
 * such as enabled, active, interval and per-package flags; whitelist and blacklist queries over
 * package lists; and raw FromParcel entries. NotifyCleanServiceStub maps each member to a fixed
 * transaction code. Every member declares RemoteException.
 */
package com.solviren.kingmaster.service.notifyclean;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public interface NotifyCleanService extends IInterface
{
    /**
     * The FromParcel methods receive the caller's Parcel unread, and the stub does no interface
     * check for them.
     */
    int addFromParcel(Parcel parcel) throws RemoteException;
    int addListener(RecordsIterator listener) throws RemoteException;
    int addRecord(NotificationRecord record) throws RemoteException;
    int checkRecord(NotificationRecord record) throws RemoteException;
    int getCount() throws RemoteException;
    int getFromParcel(Parcel parcel) throws RemoteException;
    int getMapFromParcel(Parcel parcel) throws RemoteException;
    Map getRecordMap() throws RemoteException;
    Map getStatsMap() throws RemoteException;
    int getStatusFromParcel(Parcel parcel) throws RemoteException;
    int queryFromParcel(Parcel parcel) throws RemoteException;
    int registerCallback(NotifyCenterCallback callback) throws RemoteException;
    int removeFromParcel(Parcel parcel) throws RemoteException;
    int removeListener(RecordsIterator listener) throws RemoteException;
    int removeRecord(NotificationRecord record) throws RemoteException;
    int removeRecords(List records) throws RemoteException;
    int setActive(boolean active) throws RemoteException;
    int setEnabled(boolean enabled) throws RemoteException;
    int setIntervalMillis(long intervalMillis) throws RemoteException;
    int setPackageFlag(String pkg, int flag) throws RemoteException;
    int setPolicy(NotifyCleanCallback callback) throws RemoteException;
    int setRule(NotifyCleanListener listener) throws RemoteException;
    int updateOptions(Map options) throws RemoteException;
    boolean isBlacklisted(List pkgs) throws RemoteException;
    boolean isEnabledState() throws RemoteException;
    boolean isRunning() throws RemoteException;
    boolean isWhitelisted(List pkgs) throws RemoteException;
}
