package com.solviren.masterlib.notifycenter.ui.notification;

import com.solviren.masterlib.notifycenter.adapter.TrashActionCallback;

/**
 * The trash icon clears the list: every notification that is not ongoing goes.
 */
class AdapterListener implements TrashActionCallback {
    final NotifyCenterListLayout layout;

    AdapterListener(NotifyCenterListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onTrashClick() {
        layout.removeVisibleItems(layout.adapter, layout.listView);
    }
}
