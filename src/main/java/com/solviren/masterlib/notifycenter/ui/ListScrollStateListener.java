package com.solviren.masterlib.notifycenter.ui;

import android.widget.AbsListView;

import com.solviren.masterlib.notifycenter.ui.notification.StateCheckable;

/**
 * The list is busy while it scrolls or while the quick-settings card holds its layout.
 */
class ListScrollStateListener implements StateCheckable {
    final NotifyCenterPanelLayout panel;

    ListScrollStateListener(NotifyCenterPanelLayout panel) {
        this.panel = panel;
    }

    @Override
    public boolean isBusy() {
        return panel.scrollOffset != AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                || (panel.shortcutLayout != null && panel.shortcutLayout.isLayoutBlocked());
    }
}
