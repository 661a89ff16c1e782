/*
 * Turns a swipe on a first-list item of NotifyBoxView into a jump to that app's detail screen
 * through NotifyCleanHelper.openAppDetail, after reporting the swipe. Swipes are ignored while the
 * list's cleanup controller runs, and any exception during the item lookup, the reporting or the
 * launch is swallowed.
 */
package com.solviren.masterlib.notifycenter.ui;

import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.util.NotifyCleanHelper;
import com.solviren.masterlib.notifyclean.util.NotifyCleanStatistics;
import com.solviren.masterlib.notifyclean.ui.list.BoxItemSwipeListener;

class BoxItemSwipeHandler implements BoxItemSwipeListener {

    final NotifyBoxView boxView;

    BoxItemSwipeHandler(NotifyBoxView boxView) {
        this.boxView = boxView;
    }

    @Override
    public void onItemSwipe(int location) {
        if (!this.boxView.firstList.getCleanupController().isRunning()) {
            try {
                NotificationBean bean = this.boxView.firstList.getItem(location);
                NotifyCleanStatistics.reportRecord(bean, 3, this.boxView.statSource);
                NotifyCleanHelper.openAppDetail(this.boxView.getContext(), bean.getPackageName());
            } catch (Throwable th) {
            }
        }
    }
}
