/*
 * Asks the accessibility controller whether access is running, then posts HideCardRunnable if it
 * is and ShowCardRunnable if not. FinishCardController.checkAccessibility runs it only when the
 * current card is a SuperBoosterGuideItem.
 */
package com.solviren.master.main.ui.finishpage.ui.view;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

class AccessibilityCheckRunnable implements Runnable {
    final FinishCardController controller;

    AccessibilityCheckRunnable(FinishCardController finishCardController) {
        this.controller = finishCardController;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (AccessibilityController.getInstance().isAccessRunning()) {
            BackgroundRunner.post(new HideCardRunnable(this));
        } else {
            BackgroundRunner.post(new ShowCardRunnable(this));
        }
    }
}
