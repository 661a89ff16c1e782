/*
 * Opens a notification tapped in NotifyBoxView's second list, unless that list's cleanup
 * controller is running. It shows the notify center, removes the record through NotifyCleanClient,
 * reports the tap and sends the content intent. It then collapses the view when collapseOnLaunch
 * is set.
 */
package com.solviren.masterlib.notifycenter.ui;

import android.app.PendingIntent;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.masterlib.notifyclean.util.NotifyCleanStatistics;
import com.solviren.masterlib.notifyclean.ui.list.BoxItemClickListener;
import com.solviren.masterlib.notifycenter.NotifyCenterManager;

class BoxSecondItemOpenHandler implements BoxItemClickListener {

    final NotifyBoxView boxView;
    BoxSecondItemOpenHandler(NotifyBoxView boxView) {
        this.boxView = boxView;
    }

    @Override
    public void onItemClick(int location) {
        if (!this.boxView.secondList.getCleanupController().isRunning()) {
            NotifyCenterManager.show();
            // One catch-all wraps every step, so a failure partway, for example in removeRecord or
            // intent.send(), skips the remaining steps without any signal.
            try {
                NotificationRecord record = this.boxView.secondList.getItem(location).getRecord();
                NotifyCleanClient.getInstance().removeRecord(this.boxView.getContext(), record);
                PendingIntent intent = record.notification.contentIntent;
                NotifyCleanStatistics.reportRecord(this.boxView.secondList.getItem(location), 1, this.boxView.statSource);
                intent.send();
                if (this.boxView.collapseOnLaunch) {
                    this.boxView.collapse();
                }
            } catch (Throwable th) {
            }
        }
    }
}
