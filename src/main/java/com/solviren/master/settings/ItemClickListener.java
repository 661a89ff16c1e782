/*
 * Routes taps on RelatedSettingPage's list to the tapped row. It looks up the SettingItem at the
 * clicked position in the page's adapter and calls its onClick with the page's activity.
 */
package com.solviren.master.settings;

import android.view.View;
import android.widget.AdapterView;

import com.solviren.kingmaster.settings.list.item.SettingItem;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final RelatedSettingPage page;

    ItemClickListener(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // A null entry at that position is skipped. Any object in the adapter that is not a
        // SettingItem throws on this cast.
        SettingItem settingEntry = (SettingItem) this.page.adapter.getItem(position);
        if (settingEntry != null) {
            settingEntry.onClick(this.page.getActivity());
        }
    }
}
