/*
 * Turns cancel clicks on the purifying view into a dismiss request. It reads and writes the owning
 * controller's lastClickTime and calls its callback's onFloatDismissed.
 */
package com.solviren.master.main.ui.page.view;

import com.solviren.kingmaster.toolbox.accessibility.ui.FloatCancelListener;

class CancelClickListener implements FloatCancelListener {
    final ProcessKillFloatController owner;

    CancelClickListener(ProcessKillFloatController controller) {
        this.owner = controller;
    }

    // A second click within 1.5s dismisses, otherwise the click time is recorded
    @Override
    public void onCancelClick() {
        // lastClickTime starts at 0, so the first click always records. For example, clicks at t
        // and t+1200 ms dismiss, but t and t+1600 ms only record again. A dismiss leaves the time
        // unchanged.
        if (System.currentTimeMillis() - this.owner.lastClickTime < 1500) {
            if (this.owner.callback != null) {
                this.owner.callback.onFloatDismissed();
            }
        } else {
            this.owner.lastClickTime = System.currentTimeMillis();
        }
    }
}
