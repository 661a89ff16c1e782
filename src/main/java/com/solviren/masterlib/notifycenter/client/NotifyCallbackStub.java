/*
 * Callback object registered with the notify service. Each call it receives is passed unchanged to
 * the NotifyCenterCore given at construction: the binder goes to onBinderConnected, the record
 * query to getPostedRecords, events to cancelNotification and single records to updateRecord. It
 * keeps no state besides that core reference.
 */
package com.solviren.masterlib.notifycenter.client;

import android.os.IBinder;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.masterlib.notifycenter.NotifyCenterCore;
import com.solviren.masterlib.notifycenter.service.NotifyCallbackStubBase;

import java.util.List;

// Forwards the service's callbacks to the notify center core.
final class NotifyCallbackStub extends NotifyCallbackStubBase {
    final NotifyCenterCore controller;

    NotifyCallbackStub(NotifyCenterCore controller) {
        this.controller = controller;
    }

    @Override
    public void setBinder(IBinder binder) {
        this.controller.onBinderConnected(binder);
    }

    @Override
    public List getNotifications() {
        return this.controller.getPostedRecords();
    }

    @Override
    public void onEvent(String packageName, int seq) {
        this.controller.cancelNotification(packageName, seq);
    }

    @Override
    public void onNotification(NotificationRecord notif) {
        this.controller.updateRecord(notif);
    }
}
