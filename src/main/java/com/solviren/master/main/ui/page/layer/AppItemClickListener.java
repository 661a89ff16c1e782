package com.solviren.master.main.ui.page.layer;

import android.view.View;

import com.solviren.master.main.mode.AppEntity;

/**
 * Flips one app entry's checked state when its row is tapped, then refreshes the select-all icon
 * and the whole list.
 */
class AppItemClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final AppEntity entity;
    final boolean isChecked;

    AppItemClickListener(AppListAdapter adapter, AppEntity entity, boolean isChecked){
        this.adapter = adapter;
        this.entity = entity;
        this.isChecked = isChecked;
    }
    @Override
    public void onClick(View view) {
        // Uses the state captured at bind time; each rebind sets a new listener with the current
        // value.
        entity.setCheck(!isChecked);
        adapter.layer.updateSelectAllIcon();
        adapter.notifyDataSetChanged();
    }
}
