/*
 * Background task that BoxItemOpenHandler starts when a first-list notification is opened. It
 * reaches NotifyCleanClient through the owner's box view context and calls addRecord and then
 * removeRecord for the same record, in that order.
 */
package com.solviren.masterlib.notifycenter.ui;

import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;

class SendActionThread extends ManagedThread {

    final BoxItemOpenHandler owner;
    final NotificationRecord record;

    SendActionThread(BoxItemOpenHandler boxItemOpenHandler, NotificationRecord record) {
        this.owner = boxItemOpenHandler;
        this.record = record;
    }
    @Override
    public void run() {
        NotifyCleanClient.getInstance().addRecord(this.owner.boxView.getContext(), this.record);
        NotifyCleanClient.getInstance().removeRecord(this.owner.boxView.getContext(), this.record);
    }
}
