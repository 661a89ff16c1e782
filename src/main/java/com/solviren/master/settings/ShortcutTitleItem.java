/*
 * Header row that titles the shortcut section of MainSettingsPage and is added just before
 * MemoryShortcutItem by addShortcutItems. Its onClick is empty, so taps are ignored.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.HeaderSettingItem;
import com.kingstudio.purify.R;

class ShortcutTitleItem extends HeaderSettingItem {
    final MainSettingsPage page;

    ShortcutTitleItem(MainSettingsPage page) {
        this.page = page;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getResources().getString(R.string.pur_setting_shortcut_title_text);
    }

    @Override
    public void onClick(Context context) {
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
