/*
 * Declares four Binder calls that each report a NotificationRecord posted, removed or updated, or
 * a list posted at once, and return an int.
 */
package com.solviren.kingmaster.service.notifyclean;

import android.os.IInterface;

import java.util.List;

public interface NotifyCleanCallback extends IInterface {
    public int onRecordPosted(NotificationRecord notificationRecord);

    public int onRecordRemoved(NotificationRecord notificationRecord);

    public int onRecordUpdated(NotificationRecord notificationRecord);

    public int onRecordsPosted(List list);
}
