/*
 * Callback stub that appends each NotificationRecord it is sent to a list shared with
 * NotifyCleanClient.
 */
package com.solviren.kingmaster.toolbox.notifyclean.client;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.service.notifyclean.RecordsIteratorStub;

import java.util.List;

// Collects the records reported for client.getActiveRecords()
class ActiveRecordCollector extends RecordsIteratorStub
{
    final NotifyCleanClient owner;
    final List records;

    ActiveRecordCollector( NotifyCleanClient client, List recordList )
    {
        super();
        owner = client;
        records = recordList;
    }

    /**
     * The record is added as received, repeats included; flag and value are not used.
     */
    public void notifyRecordChanged( NotificationRecord notificationRecord, int flag, int value )
    {
        records.add(notificationRecord);
    }
}
