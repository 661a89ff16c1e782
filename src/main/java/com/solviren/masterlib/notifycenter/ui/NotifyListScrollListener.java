package com.solviren.masterlib.notifycenter.ui;

import android.widget.AbsListView;

/**
 * Keeps the panel's record of the list: its scroll state (in scrollOffset) and whether it stands
 * at the top, in the middle or at the bottom.
 */
class NotifyListScrollListener implements AbsListView.OnScrollListener {
    final NotifyCenterPanelLayout panel;

    NotifyListScrollListener(NotifyCenterPanelLayout panel) {
        this.panel = panel;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        panel.scrollOffset = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0 && (view.getChildCount() == 0 || view.getChildAt(0).getTop() >= view.getPaddingTop())) {
            panel.listViewStatus = IEventConsumeBacktrack.ListViewStatus.Top;
        } else if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            panel.listViewStatus = IEventConsumeBacktrack.ListViewStatus.Bottom;
        } else {
            panel.listViewStatus = IEventConsumeBacktrack.ListViewStatus.Middle;
        }
    }
}
