package com.solviren.masterlib.notifycenter.adapter;

import android.view.View;

import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.ui.WrapperLayoutEx;

/**
 * A touch going down on a row first brings the row up to date with the live record.
 */
class ItemTouchDownListener implements WrapperLayoutEx.OnTouchDownListener {
    final NotifyCenterAdapter adapter;
    final View row;
    final View target;
    final NotificationBean bean;

    ItemTouchDownListener(NotifyCenterAdapter adapter, View row, View target, NotificationBean bean) {
        this.adapter = adapter;
        this.row = row;
        this.target = target;
        this.bean = bean;
    }

    @Override
    public void onTouchDown() {
        adapter.refreshRecord(target, bean);
    }
}
