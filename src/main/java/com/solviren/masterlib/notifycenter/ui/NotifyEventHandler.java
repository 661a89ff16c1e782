/*
 * Bridges notification-service callbacks to NotifyBoxView's handler, turning each event into a
 * Message with its own what code and the record as payload. Nothing is posted unless the view is
 * listening. Updates, removals and single posts are also dropped while the view is paused.
 */
package com.solviren.masterlib.notifycenter.ui;

import android.os.Message;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.service.notifyclean.NotifyCleanCallbackStub;

import java.util.List;

class NotifyEventHandler extends NotifyCleanCallbackStub {
    final NotifyBoxView boxView;

    NotifyEventHandler(NotifyBoxView boxView) {
        this.boxView = boxView;
    }

    @Override
    public int onRecordsPosted(List records) {
        if (!this.boxView.isListening) {
            return 0;
        }
        // A batch posting forwards only its first record; a null or empty list sends nothing but
        // still returns 1 while the view is listening.
        if (!(records == null || records.size() <= 0)) {
            Message.obtain(this.boxView.handler, 9, records.get(0)).sendToTarget();
        }
        return 1;
    }

    @Override
    public int onRecordUpdated(NotificationRecord record) {
        if (!this.boxView.isListening) {
            return 0;
        }
        if (!this.boxView.isPaused) {
            Message.obtain(this.boxView.handler, 2, record).sendToTarget();
        }
        return 1;
    }

    @Override
    public int onRecordRemoved(NotificationRecord record) {
        // Removal and single-post events return 0 whether or not they were forwarded.
        if (this.boxView.isListening && !this.boxView.isPaused) {
            Message.obtain(this.boxView.handler, 3, record).sendToTarget();
        }
        return 0;
    }

    @Override
    public int onRecordPosted(NotificationRecord record) {
        if (this.boxView.isListening && !this.boxView.isPaused) {
            Message.obtain(this.boxView.handler, 4, record).sendToTarget();
        }
        return 0;
    }
}
