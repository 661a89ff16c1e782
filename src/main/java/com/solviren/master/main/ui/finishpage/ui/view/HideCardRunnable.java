/*
 * Hides the current card's view once access is running. It skips a released controller with a null
 * item, an item that has no view yet, and a view that is already not visible.
 */
package com.solviren.master.main.ui.finishpage.ui.view;

import android.view.View;

class HideCardRunnable implements Runnable {
    final AccessibilityCheckRunnable checkRunnable;

    HideCardRunnable(AccessibilityCheckRunnable accessibilityCheckRunnable) {
        this.checkRunnable = accessibilityCheckRunnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.checkRunnable.controller.currentItem != null && this.checkRunnable.controller.currentItem.getItemView() != null && this.checkRunnable.controller.currentItem.getItemView().getVisibility() == View.VISIBLE) {
            // GONE, not INVISIBLE, so the card also gives up its layout space.
            this.checkRunnable.controller.currentItem.getItemView().setVisibility(View.GONE);
        }
    }
}
