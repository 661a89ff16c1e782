/*
 * Forwards list changes to NotifyBoxView. When preServiceAbnormaly is true, the change hint goes
 * to firstList and tab index 0 is refreshed; when it is false, secondList and index 1 are used.
 * The refresh always draws into firstListView.
 */
package com.solviren.masterlib.notifycenter.ui;

import com.solviren.masterlib.notifyclean.ui.BoxListListener;

import java.util.ArrayList;

class BoxListCallback implements BoxListListener{

    final NotifyBoxView boxView;

    BoxListCallback(NotifyBoxView boxView) {
        this.boxView = boxView;
    }

    @Override
    public void onListChanged(ArrayList newData, ArrayList oldData, String changeType, boolean preServiceAbnormaly) {
        boxView.updateChangeHint(preServiceAbnormaly ? boxView.firstList : boxView.secondList, changeType);
        boxView.refreshList(newData, oldData, boxView.firstListView, preServiceAbnormaly ? 0 : 1, false);
    }
}
