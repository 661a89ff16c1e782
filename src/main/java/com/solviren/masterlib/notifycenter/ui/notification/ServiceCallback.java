package com.solviren.masterlib.notifycenter.ui.notification;

import android.os.Message;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.service.notifyclean.NotifyCenterCallbackStub;

/**
 * The list's callback at the notification side: a posted record is added or updated (message 2),
 * a removed one makes the list load again (message 3).
 */
class ServiceCallback extends NotifyCenterCallbackStub {
    final NotifyCenterListLayout layout;

    ServiceCallback(NotifyCenterListLayout layout) {
        this.layout = layout;
    }

    @Override
    public int onNotificationPosted(NotificationRecord record) {
        Message.obtain(layout.recordHandler, 2, record).sendToTarget();
        return 0;
    }

    @Override
    public int onNotificationRemoved(NotificationRecord record) {
        Message.obtain(layout.recordHandler, 3, record).sendToTarget();
        return 0;
    }
}
