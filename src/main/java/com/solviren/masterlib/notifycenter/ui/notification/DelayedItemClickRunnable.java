/*
 * Performs a list item click after the delay set by ItemClickDelayListener. It clears the
 * pending-click flag and removes the clicked notification from the adapter and the layout's
 * records unless it is ongoing. It then sends the notification's content intent, closes the pop
 * view and tells the layout about the removed bean. Every failure is swallowed, so a stale
 * position cannot crash the posting thread.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.app.PendingIntent;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.masterlib.helper.NotificationUtils;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;

class DelayedItemClickRunnable implements Runnable {

    final ItemClickDelayListener outer;
    final int position;

    DelayedItemClickRunnable(
            ItemClickDelayListener listener, int itemPosition) {
        outer = listener;
        position = itemPosition;
    }

    public void run() {
        try {
            // Cleared first so a later click can be scheduled even if the rest of this method
            // throws.
            outer.layout.clickPending.set(false);
            NotificationBean bean = outer.layout.adapter
                    .getBean(position);

            NotificationRecord record = null;
            if (bean != null)
                record = bean.getRecord();

            boolean isOngoing = NotificationUtils
                    .isOngoing(record);
            // Ongoing notifications stay listed when clicked; only the others are removed and
            // reported to the deal listener.
            if (!isOngoing) {
                outer.layout.adapter.removeItem(bean);
                outer.layout.records.remove(record);

                if (outer.layout.dealListener != null)
                    outer.layout.dealListener
                            .onRecordRemoved(record);
            }

            PendingIntent contentIntent = null;
            if (record != null)
                contentIntent = record.notification.contentIntent;

            // A send failure, such as a cancelled intent, is ignored so the pop view still closes.
            if (contentIntent != null) {
                try {
                    contentIntent.send();
                } catch (Throwable t) {
                }
            }

            outer.layout.closePopView();
            outer.layout.onBeanRemoved(bean);
        } catch (Throwable t) {
        }
    }
}
