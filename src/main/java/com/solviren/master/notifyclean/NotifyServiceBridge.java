/*
 * Implements the notify center core by delegating canceling by package and id, updating a record,
 * and listing posted records to the NotifyCleanClient singleton. On binder connection it starts a
 * BinderThread and returns at once, while the receiver is set on that other thread.
 */
package com.solviren.master.notifyclean;

import android.os.IBinder;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.masterlib.notifycenter.NotifyCenterCore;

import java.util.List;

class NotifyServiceBridge implements NotifyCenterCore {

    final NotifyCenterManager manager;

    NotifyServiceBridge(final NotifyCenterManager notifyCenterManager) {
        super();
        manager = notifyCenterManager;
    }

    @Override
    public void onBinderConnected(final IBinder binder) {
        final BinderThread binderThread = new BinderThread(this, binder);
        binderThread.startThread();
    }

    @Override
    public void cancelNotification(final String packageName, final int id) {
        NotifyCleanClient.getInstance().cancelNotification(packageName, id);
    }

    @Override
    public void updateRecord(final NotificationRecord record) {
        NotifyCleanClient.getInstance().updateRecord(record);
    }

    @Override
    public List getPostedRecords() {
        return NotifyCleanClient.getInstance().getPostedRecords();
    }
}
