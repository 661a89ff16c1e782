/*
 * Opens the app detail screen for a second-list item that the user swipes in NotifyBoxView, after
 * reporting the swipe. Nothing happens while the second list's cleanup controller runs.
 */
package com.solviren.masterlib.notifycenter.ui;

import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.util.NotifyCleanHelper;
import com.solviren.masterlib.notifyclean.util.NotifyCleanStatistics;
import com.solviren.masterlib.notifyclean.ui.list.BoxItemSwipeListener;

class BoxSecondItemSwipeHandler implements BoxItemSwipeListener {


    final NotifyBoxView boxView;

    BoxSecondItemSwipeHandler(NotifyBoxView boxView) {
        this.boxView = boxView;
    }

    @Override
    public void onItemSwipe(int location) {
        if (!this.boxView.secondList.getCleanupController().isRunning()) {
            // Exceptions from the item lookup, the reporting or the app launch are caught and
            // dropped, and the list stays as it was.
            try {
                NotificationBean bean = this.boxView.secondList.getItem(location);
                NotifyCleanStatistics.reportRecord(this.boxView.secondList.getItem(location), 3, this.boxView.statSource);
                NotifyCleanHelper.openAppDetail(this.boxView.getContext(), bean.getPackageName());
            } catch (Throwable th) {
            }
        }
    }
}
