/*
 * Text row that RelatedSettingPage inserts at its update position when a download succeeds. It
 * shows the update string as its title and ignores taps.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.TextSettingItem;
import com.kingstudio.purify.R;

class UpdateTextItem extends TextSettingItem {
    final RelatedSettingPage page;

    UpdateTextItem(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }

    @Override
    public void onClick(Context context) {
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getResources().getString(R.string.setting_update);
    }
}
