/*
 * Declares one Binder call that reports a NotificationRecord together with an index and a count.
 */
package com.solviren.kingmaster.service.notifyclean;

import android.os.IInterface;

public interface RecordsIterator extends IInterface {
    public void notifyRecordChanged(NotificationRecord notificationRecord, int index, int count);
}
