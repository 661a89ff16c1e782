/*
 * Backs swipe removal for the list. canRemove decides which beans may be dismissed, and removeAt
 * drops the record at a position from the layout's records. onItemRemoved lets the layout and then
 * the deal listener react once an item is gone.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.masterlib.helper.NotificationUtils;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;

class ItemActionCallback implements RemoveListener {

    final NotifyCenterListLayout layout;

    ItemActionCallback(NotifyCenterListLayout listLayout) {
        super();
        layout = listLayout;
    }


    /**
     * Removal is allowed exactly when isOngoingFromBean returns false for the bean.
     */
    public boolean canRemove(NotificationBean bean) {
        return !NotificationUtils.isOngoingFromBean(bean);
    }


    /**
     * A null bean is ignored. The layout is updated before the deal listener is called, so a
     * throwing listener cannot undo that update.
     */
    public void onItemRemoved(int position, NotificationBean bean) {
        if (bean != null) {
            layout.onBeanRemoved(bean);

            if (layout.dealListener != null) {
                try {
                    layout.dealListener.onRecordRemoved(bean
                            .getRecord());
                } catch (Throwable t) {
                }
            }
        }
    }


    public void removeAt(int position) {
        try {
            // recordLock is read here as the list of beans. An out-of-range position throws and is
            // swallowed, so records stays unchanged.
            NotificationRecord record = ((NotificationBean) layout.recordLock
                    .get(position)).getRecord();
            layout.records.remove(record);
        } catch (Throwable t) {
        }
    }
}
