/*
 * Handles the allow button on a revealed list item. It passes the selected key to the deal
 * listener with action code 1, resets the swipe helper and runs its post action, then reports the
 * action.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.view.View;

class AllowClickListener implements View.OnClickListener {

    final NotifyCenterListLayout layout;

    AllowClickListener(NotifyCenterListLayout listLayout) {
        layout = listLayout;
    }

    @Override
    public void onClick(View view) {
        // Sets the loading state first; the remove-animation end listener and
        // UpdateRecordsRunnable clear it again.
        layout.loading = true;

        String key = null;
        try {
            key = layout.adapter.getSwipeHelper().getSelectedKey();

            if (layout.dealListener != null)
                layout.dealListener.onAction(key, 1);
            layout.adapter.getSwipeHelper().resetAndRunPostAction();
        } catch (Throwable e) {
        }

        // Runs outside the try, so the action is reported even when the listener throws. The key
        // is null if getSelectedKey itself failed.
        layout.reportAction(key, 1);
    }
}
