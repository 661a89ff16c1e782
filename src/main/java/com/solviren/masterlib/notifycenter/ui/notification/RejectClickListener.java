/*
 * Handles the reject button on a revealed item. It sends the selected key with action code 2 to
 * the deal listener, resets the swipe helper and refreshes its selection, then reports the action.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.view.View;

class RejectClickListener implements View.OnClickListener {

    final NotifyCenterListLayout layout;

    RejectClickListener(NotifyCenterListLayout listLayout) {
        super();
        layout = listLayout;
    }

    @Override
    public void onClick(View view) {
        layout.loading = true;
        String key = null;

        try {
            key = layout.adapter.getSwipeHelper().getSelectedKey();

            if (layout.dealListener != null)
                layout.dealListener.onAction(key, 2);
            layout.adapter.getSwipeHelper().resetAndRefreshSelection();
        } catch (Throwable t) {
        }

        // Runs outside the try, so a failing listener still gets reported. The key is null if the
        // key lookup itself threw.
        layout.reportAction(key, 2);
    }
}
