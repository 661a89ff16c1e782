/*
 * Hides the page's analysis loading view by setting it to View.GONE, then stops its animation, all
 * as one posted task.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

class HideLoadViewRunnable implements Runnable {
    final NotifyCleanSettingPage page;

    HideLoadViewRunnable(NotifyCleanSettingPage notifyCleanSettingPage) {
        this.page = notifyCleanSettingPage;
    }

    @Override
    public void run() {
        this.page.analyseLoadView.setVisibility(8);
        this.page.analyseLoadView.stopAnimation();
    }
}
