/*
 * Callback stub that appends every NotificationRecord it receives to the list returned by
 * NotifyCleanClient.getPostedRecords.
 */
package com.solviren.kingmaster.toolbox.notifyclean.client;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.service.notifyclean.RecordsIteratorStub;

import java.util.List;

class PostedRecordCollector extends RecordsIteratorStub
{
    final NotifyCleanClient owner;
    final List records;

    PostedRecordCollector( NotifyCleanClient client, List recordList)
    {
        super();
        owner = client;
        records = recordList;
    }

    /**
     * Only the record is kept; flag and value are not used.
     */
    public void notifyRecordChanged( NotificationRecord notificationRecord, int flag, int value )
    {
        records.add(notificationRecord);
    }
}
