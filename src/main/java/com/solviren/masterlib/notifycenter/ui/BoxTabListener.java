/*
 * Passes list changes on to NotifyBoxView. When preServiceAbnormaly is true, the hint goes to
 * firstList and tab 0 is refreshed; otherwise secondList and tab 1 are used. The refresh is always
 * drawn into secondListView.
 */
package com.solviren.masterlib.notifycenter.ui;

import com.solviren.masterlib.notifyclean.ui.BoxListListener;

import java.util.ArrayList;

class BoxTabListener implements BoxListListener {
    final NotifyBoxView boxView;

    BoxTabListener(NotifyBoxView boxView) {
        this.boxView = boxView;
    }

    @Override
    public void onListChanged(ArrayList newData, ArrayList oldData, String changeType, boolean preServiceAbnormaly) {
        boxView.updateChangeHint(preServiceAbnormaly ? boxView.firstList : boxView.secondList, changeType);
        boxView.refreshList(newData, oldData, boxView.secondListView, preServiceAbnormaly ? 0 : 1, false);
    }
}
