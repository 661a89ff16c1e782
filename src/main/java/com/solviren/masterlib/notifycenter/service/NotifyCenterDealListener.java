package com.solviren.masterlib.notifycenter.service;

import android.os.IBinder;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

import java.util.List;

/**
 * The shade service as the notification list uses it: hands the list's update callback on to the
 * notification side, lists the posted records, cancels a removed one and takes the pop menu's
 * allow (1) or reject (2) choice for a record's key.
 */
public interface NotifyCenterDealListener {
    void registerCallback(IBinder callback);

    List getRecords();

    void onRecordRemoved(NotificationRecord record);

    void onAction(String key, int action);
}
