/*
 * Handles dismissals in NotifyBoxView's second list. When a dismissal starts outside preview mode,
 * it drops the record from pendingRecords and reports the bean. When the dismissal finishes, it
 * recounts both tabs, notifies the change listener, marks the second list dirty and passes the
 * item's record to NotifyCleanClient on a RemoveItemThread.
 */
package com.solviren.masterlib.notifycenter.ui;

import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.util.NotifyCleanStatistics;
import com.solviren.masterlib.notifyclean.ui.BoxItemListener;

class BoxItemRemoveListener implements BoxItemListener {
    final NotifyBoxView boxView;

    BoxItemRemoveListener(NotifyBoxView boxView) {
        this.boxView = boxView;
    }

    @Override
    public void onItemDismissed(int location) {
        if (!NotifyBoxView.sPreviewMode) {
            NotificationBean bean = (NotificationBean) this.boxView.secondItems.get(location);
            if (this.boxView.pendingRecords.contains(bean.getRecord())) {
                this.boxView.pendingRecords.remove(bean.getRecord());
            }
            NotifyCleanStatistics.reportRecord(bean, 2, this.boxView.statSource);
        }
    }

    @Override
    public void onItemDismissFinished(int location, NotificationBean item) {
        this.boxView.updateCounts(this.boxView.firstList.getItems(), this.boxView.secondList.getItems(), 1);
        if (this.boxView.changeListener != null) {
            this.boxView.changeListener.onItemChanged();
        }
        this.boxView.secondListDirty = true;
        // The client call runs in a separate ManagedThread, so this callback returns without
        // waiting for it.
        new RemoveItemThread(
                this, item
        ).startThread();
    }
}
