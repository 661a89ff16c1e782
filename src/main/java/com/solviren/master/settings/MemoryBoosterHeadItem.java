/*
 * Header row added first to MainSettingsPage's list, titled with a string resource above
 * SuperBoosterItem or AccessibilitySwitchItem. Its onClick is empty, so taps on it do nothing.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.HeaderSettingItem;
import com.kingstudio.purify.R;

class MemoryBoosterHeadItem extends HeaderSettingItem {
    final MainSettingsPage page;

    MemoryBoosterHeadItem(MainSettingsPage page) {
        this.page = page;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getResources().getString(R.string.setting_general_head_memory_booster);
    }

    @Override
    public void onClick(Context context) {
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
