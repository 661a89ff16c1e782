/*
 * Forwards a trash icon click to the adapter's trashCallback, read at click time, and does nothing
 * when no callback is set.
 */
package com.solviren.masterlib.notifycenter.adapter;

import com.solviren.masterlib.notifycenter.ui.notification.TrashIconListener;

class TrashIconCallback implements TrashIconListener {
    final NotifyCenterAdapter adapter;

    TrashIconCallback(NotifyCenterAdapter notifyCenterAdapter) {
        this.adapter = notifyCenterAdapter;
    }

    @Override
    public void onIconClick() {
        if (this.adapter.trashCallback != null) {
            this.adapter.trashCallback.onTrashClick();
        }
    }
}
