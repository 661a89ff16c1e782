/*
 * Treats a long press on a list item as a request to clear every notification from that item's
 * app, unless a swipe action is revealed.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.masterlib.notifycenter.adapter.ItemLongClickCallback;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.util.NotifyCleanHelper;

class ItemRemoveListener implements ItemLongClickCallback {

    final NotifyCenterListLayout layout;

    ItemRemoveListener(NotifyCenterListLayout listLayout) {
        super();
        layout = listLayout;
    }

    @Override
    public void onItemLongClick(int position) {
        if (layout.adapter.getSwipeHelper().isRevealed()) {
            return;
        } else {
            // The pop view is closed before the lookup, so it closes even when the lookup below
            // fails.
            layout.closePopView();

            try {
                NotificationBean bean = layout.adapter
                        .getBean(position);
                // A bad position, a null bean or a null record throws here. The catch turns that
                // into a silent no-op, so nothing is cleared.
                NotificationRecord record = bean.getRecord();

                NotifyCleanHelper.clearAppNotifications(layout.getContext(),
                        record.packageName);
                return;

            } catch (Throwable t) {
                return;
            }
        }
    }
}
