/*
 * Clickable, always-visible row on MainSettingsPage whose title and summary come from the page's
 * getText lookups and whose tap opens AccessCleanSettingActivity.
 */
package com.solviren.master.settings;

import android.content.Context;
import android.content.Intent;

import com.solviren.kingmaster.settings.list.item.ClickableSettingItem;
import com.solviren.kingmaster.toolbox.accessibility.ui.AccessCleanSettingActivity;

class AccessCleanSettingItem extends ClickableSettingItem {
    final MainSettingsPage page;

    AccessCleanSettingItem(MainSettingsPage page) {
        this.page = page;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getText(2131165892L);
    }

    @Override
    public void onClick(Context context) {
        Intent intent = new Intent();
        // The intent targets the page's context but is launched from the hosting activity;
        // isChecked stays false because the row only navigates and holds no state.
        intent.setClass(this.page.getContext(), AccessCleanSettingActivity.class);
        this.page.getActivity().startActivity(intent);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getSummary(Context context) {
        return this.page.getText(2131165893L);
    }

    @Override
    public boolean isChecked() {
        return false;
    }
}
