package com.solviren.master.settings;

import android.view.View;
import android.widget.AdapterView;

import com.solviren.kingmaster.settings.list.item.SettingItem;

/**
 * Same dispatch as MainSettingsItemClickListener, for SettingsListPage: the tapped row's
 * SettingItem gets the activity as its context, and null rows are skipped.
 */
class SettingsItemClickListener implements AdapterView.OnItemClickListener {

    final SettingsListPage page;

    SettingsItemClickListener(SettingsListPage settingsListPage) {
        this.page = settingsListPage;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SettingItem item = (SettingItem) this.page.adapter.getItem(position);
        if (item != null) {
            item.onClick(this.page.getActivity());
        }
    }
}
