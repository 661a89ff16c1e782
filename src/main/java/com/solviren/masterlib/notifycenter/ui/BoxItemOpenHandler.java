/*
 * Opens a notification tapped in NotifyBoxView's first list, and ignores taps while that list's
 * cleanup controller runs. It shows the notify center and removes the tapped bean unless preview
 * mode is on or the notification is ongoing. It then hands the record to a SendActionThread,
 * refreshes the first tab, reports the tap and fires the content intent.
 */
package com.solviren.masterlib.notifycenter.ui;

import android.app.PendingIntent;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.util.NotifyCleanHelper;
import com.solviren.masterlib.notifyclean.util.NotifyCleanStatistics;
import com.solviren.masterlib.notifyclean.ui.list.BoxItemClickListener;
import com.solviren.masterlib.notifycenter.NotifyCenterManager;

class BoxItemOpenHandler implements BoxItemClickListener {

    final NotifyBoxView boxView;

    BoxItemOpenHandler(NotifyBoxView boxView) {
        this.boxView = boxView;
    }

    @Override
    public void onItemClick(int location) {
        if (!this.boxView.firstList.getCleanupController().isRunning()) {
            NotifyCenterManager.show();
            // All steps share one catch-all block, so an exception at any point, such as from
            // intent.send(), ends the handling silently without undoing removals already made.
            try {
                NotificationBean bean = (NotificationBean) this.boxView.firstItems.get(location);
                NotificationRecord record = bean.getRecord();
                PendingIntent intent = record.notification.contentIntent;
                // flag 2 is Notification.FLAG_ONGOING_EVENT
                if (!(NotifyBoxView.sPreviewMode || (record.notification.flags & 2) != 0)) {
                    this.boxView.firstList.removeItem(bean);
                    new SendActionThread(this, record).startThread();
                }
                // The first remaining bean in firstItems with the same key is removed as well.
                NotificationBean nextItem = NotifyCleanHelper.findByKey(this.boxView.firstItems, bean.getKey());
                if (nextItem != null) {
                    this.boxView.firstList.removeItem(nextItem);
                }
                this.boxView.refreshFirstTab(this.boxView.firstList.getItems());
                NotifyCleanStatistics.reportRecord(bean, 1, this.boxView.statSource);
                if (intent != null) {
                    intent.send();
                    // The view collapses only when a content intent was actually sent and
                    // collapseOnLaunch is set.
                    if (this.boxView.collapseOnLaunch) {
                        this.boxView.collapse();
                    }
                }
            } catch (Throwable th) {
            }
        }
    }
}
