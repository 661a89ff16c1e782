/*
 * List click handler for MainSettingsPage: it fetches the SettingItem at the tapped position from
 * the page's adapter and calls its onClick with the page's activity as context.
 */
package com.solviren.master.settings;

import android.view.View;
import android.widget.AdapterView;

import com.solviren.kingmaster.settings.list.item.SettingItem;

class MainSettingsItemClickListener implements AdapterView.OnItemClickListener {

    final MainSettingsPage page;

    MainSettingsItemClickListener(MainSettingsPage mainSettingsPage) {
        this.page = mainSettingsPage;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SettingItem item = (SettingItem) this.page.adapter.getItem(position);
        // A null item from the adapter is skipped, so the tap does nothing.
        if (item != null) {
            item.onClick(this.page.getActivity());
        }
    }
}
