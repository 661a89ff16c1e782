/*
 * Makes the current card's view visible again when access is not running. It skips a released
 * controller, an item that has no view yet, and a view that is already visible.
 */
package com.solviren.master.main.ui.finishpage.ui.view;

import android.view.View;

class ShowCardRunnable implements Runnable {
    final AccessibilityCheckRunnable checkRunnable;

    ShowCardRunnable(AccessibilityCheckRunnable accessibilityCheckRunnable) {
        this.checkRunnable = accessibilityCheckRunnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.checkRunnable.controller.currentItem != null && this.checkRunnable.controller.currentItem.getItemView() != null && this.checkRunnable.controller.currentItem.getItemView().getVisibility() != View.VISIBLE) {
            this.checkRunnable.controller.currentItem.getItemView().setVisibility(View.VISIBLE);
        }
    }
}
