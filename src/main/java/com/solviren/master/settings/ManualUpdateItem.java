/*
 * Row that RelatedSettingPage inserts at its update position after a download failure. Tapping it
 * runs the page's checkUpdate with true, marking the check as started by the user. Its title is
 * the update string.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.ActionSettingItem;
import com.kingstudio.purify.R;

class ManualUpdateItem extends ActionSettingItem {
    final RelatedSettingPage page;

    ManualUpdateItem(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }

    @Override
    public void onClick(Context context) {
        this.page.checkUpdate(true);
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
