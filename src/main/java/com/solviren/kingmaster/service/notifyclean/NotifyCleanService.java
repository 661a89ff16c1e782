package com.solviren.kingmaster.service.notifyclean;

import android.os.IInterface;
import android.os.Parcel;

import java.util.List;
import java.util.Map;

public interface NotifyCleanService extends IInterface
{
    int addFromParcel(Parcel parcel);
    int addListener(RecordsIterator listener);
    int addRecord(NotificationRecord record);
    int checkRecord(NotificationRecord record);
    int getCount();
    int getFromParcel(Parcel parcel);
    int getMapFromParcel(Parcel parcel);
    Map getRecordMap();
    Map getStatsMap();
    int getStatusFromParcel(Parcel parcel);
    int queryFromParcel(Parcel parcel);
    int registerCallback(NotifyCenterCallback callback);
    int removeFromParcel(Parcel parcel);
    int removeListener(RecordsIterator listener);
    int removeRecord(NotificationRecord record);
    int removeRecords(List records);
    int setActive(boolean active);
    int setEnabled(boolean enabled);
    int setIntervalMillis(long intervalMillis);
    int setPackageFlag(String pkg, int flag);
    int setPolicy(NotifyCleanCallback callback);
    int setRule(NotifyCleanListener listener);
    int updateOptions(Map options);
    boolean isBlacklisted(List pkgs);
    boolean isEnabledState();
    boolean isRunning();
    boolean isWhitelisted(List pkgs);
}
