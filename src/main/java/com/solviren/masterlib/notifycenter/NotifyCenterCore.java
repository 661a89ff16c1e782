package com.solviren.masterlib.notifycenter;

import android.os.IBinder;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

import java.util.List;

/**
 * The app side that the notify-center service calls back: it is handed the service's binder,
 * cancels and updates notification records and lists the posted ones.
 */
public interface NotifyCenterCore {
    void onBinderConnected(IBinder binder);

    void cancelNotification(String packageName, int id);

    void updateRecord(NotificationRecord record);

    List getPostedRecords();
}
