/*
 * Header row that titles the language section of MainSettingsPage with a string resource and sits
 * just before MainSettingsLanguageItem. Its onClick is empty, so taps forwarded by
 * MainSettingsItemClickListener do nothing.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.HeaderSettingItem;
import com.kingstudio.purify.R;

class LanguageHeadItem extends HeaderSettingItem {
    final MainSettingsPage page;

    LanguageHeadItem(MainSettingsPage page) {
        this.page = page;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getResources().getString(R.string.language);
    }

    @Override
    public void onClick(Context context) {
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
