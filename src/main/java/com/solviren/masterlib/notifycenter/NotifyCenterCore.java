package com.solviren.masterlib.notifycenter;

import android.os.IBinder;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

import java.util.List;

/**
 * The notify center's side of the link to its notification service: the service hands over its
 * binder, asks for the posted records, and passes record updates and cancels.
 */
public interface NotifyCenterCore {
    void onBinderConnected(IBinder binder);

    void cancelNotification(String packageName, int id);

    void updateRecord(NotificationRecord record);

    List getPostedRecords();
}
