/*
 * Turns a selection change into an item-out animation on the layout's list view. It passes both
 * lists with false and no end action, and ignores the reason and first flag.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import java.util.ArrayList;

class RecordsChangedCallback implements SelectionListener {

    final NotifyCenterListLayout layout;

    RecordsChangedCallback(NotifyCenterListLayout listLayout) {
        layout = listLayout;
    }

    @Override
    public void onSelectionChanged(
            ArrayList list,
            ArrayList filtered, String reason, boolean first) {
        layout.animateItemsOut(list, filtered, layout.listView, false, null);
    }
}
