package com.solviren.masterlib.notifycenter.ui.notification;

import com.solviren.masterlib.notifyclean.beans.NotificationBean;

/**
 * Asked whether a swiped row may be dismissed, told of the position just before its bean leaves
 * the adapter, and of the removed bean once the rows below have moved up.
 */
public interface RemoveListener {
    boolean canRemove(NotificationBean bean);

    void removeAt(int position);

    void onItemRemoved(int position, NotificationBean bean);
}
