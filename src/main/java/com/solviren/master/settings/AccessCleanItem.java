/*
 * Supplies one icon row of the settings list owned by a SettingsListPage. Its title and summary
 * come from that page's string resources, and its icon is set on the row's view holder. A tap
 * opens AccessCleanSettingActivity, and the row is always visible.
 */
package com.solviren.master.settings;

import android.content.Context;
import android.content.Intent;

import com.solviren.kingmaster.toolbox.accessibility.ui.AccessCleanSettingActivity;
import com.solviren.kingmaster.settings.list.item.IconSettingItem;
import com.kingstudio.purify.R;

class AccessCleanItem extends IconSettingItem {
    final SettingsListPage page;

    AccessCleanItem(SettingsListPage settingsListPage) {
        this.page = settingsListPage;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getString(R.string.setting_title);
    }

    @Override
    public void onClick(Context context) {
        Intent intent = new Intent();
        // The intent is explicit: it names the target class against the page's context. It is
        // started through the page's activity rather than the Context passed to onClick.
        intent.setClass(this.page.getContext(), AccessCleanSettingActivity.class);
        this.page.getActivity().startActivity(intent);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getSummary(Context context) {
        return this.page.getString(R.string.setting_summary);
    }

    @Override
    public void refreshIcon() {
        getViewHolder().icon.setImageResource(R.drawable.unroot_setting_whitelist);
    }
}
