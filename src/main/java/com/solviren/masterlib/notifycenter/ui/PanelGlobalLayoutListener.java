package com.solviren.masterlib.notifycenter.ui;

import android.view.ViewTreeObserver;

/**
 * After the panel's first layout the list stands at its top.
 */
class PanelGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NotifyCenterPanelLayout panel;

    PanelGlobalLayoutListener(NotifyCenterPanelLayout panel) {
        this.panel = panel;
    }

    @Override
    public void onGlobalLayout() {
        panel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (panel.notifyList != null && panel.notifyList.getFirstVisiblePosition() == 0) {
            panel.listViewStatus = IEventConsumeBacktrack.ListViewStatus.Top;
        }
    }
}
