/*
 * Reacts to single-item dismissals in NotifyBoxView's first list. When a dismissal begins, it
 * reports the item unless preview mode is on. When the dismissal finishes, it notifies the change
 * listener, hands the bean's record to NotifyCleanClient, drops the matching group from firstList,
 * marks that list dirty and recounts both tabs.
 */
package com.solviren.masterlib.notifycenter.ui;

import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.util.NotifyCleanStatistics;
import com.solviren.masterlib.notifyclean.ui.BoxItemListener;

class BoxItemActionListener implements BoxItemListener {
    final NotifyBoxView boxView;

    BoxItemActionListener(NotifyBoxView boxView) {
        this.boxView = boxView;
    }



    @Override
    public void onItemDismissed(int location) {
        // In preview mode nothing is reported, so preview interactions leave the statistics
        // untouched.
        if (!NotifyBoxView.sPreviewMode) {
            NotifyCleanStatistics.reportRecord((NotificationBean) this.boxView.firstItems.get(location), 2, this.boxView.statSource);
            StatsReporter.report(180182);
        }
    }

    @Override
    public void onItemDismissFinished(int location, NotificationBean bean) {
        if (this.boxView.changeListener != null) {
            this.boxView.changeListener.onItemChanged();
        }
        // The bookkeeping runs only while location indexes an existing firstList item; otherwise
        // only the change listener is told.
        if (location < this.boxView.firstList.getItems().size()) {
            this.boxView.firstListDirty = true;
            NotifyCleanClient.getInstance().addRecord(this.boxView.getContext(), bean.getRecord());
            NotificationBean nextItem = (NotificationBean) this.boxView.firstList.getItems().get(location);
            NotifyBoxView.removeGroup(this.boxView.firstList, nextItem.getKey());
            this.boxView.updateCounts(this.boxView.firstList.getItems(), this.boxView.secondList.getItems(), 0);
        }
    }
}
