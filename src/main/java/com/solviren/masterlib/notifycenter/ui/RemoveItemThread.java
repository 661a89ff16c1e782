/*
 * Background task that BoxItemRemoveListener starts once a second-list dismissal finishes; it
 * passes the dismissed bean's record to NotifyCleanClient.addRecord, using the owner's box view
 * for the Context.
 */
package com.solviren.masterlib.notifycenter.ui;

import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;

class RemoveItemThread extends ManagedThread {

    final BoxItemRemoveListener owner;
    final NotificationBean item;

    RemoveItemThread(BoxItemRemoveListener owner, NotificationBean item) {
        this.owner = owner;
        this.item = item;
    }
    @Override
    public void run() {
        NotifyCleanClient.getInstance().addRecord(this.owner.boxView.getContext(), this.item.getRecord());
    }
}
