/*
 * Settings row that RelatedSettingPage adds only for the language cases it checks. Its title is
 * the translate string, and a tap calls openTranslatePage, which opens a web page when an activity
 * can handle it.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.SettingItem;
import com.kingstudio.purify.R;

class TranslateItem extends SettingItem {
    final RelatedSettingPage page;

    TranslateItem(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getResources().getString(R.string.translate_purify);
    }

    @Override
    public void onClick(Context context) {
        this.page.openTranslatePage();
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
