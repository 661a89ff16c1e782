/*
 * A separator row in RelatedSettingPage's list with no title. Taps do nothing and it is always
 * visible, so it only adds spacing where the page places it, which is last in the list.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.SeparatorSettingItem;

class BlankItem extends SeparatorSettingItem {
    final RelatedSettingPage page;

    BlankItem(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }

    @Override
    public String getTitle(Context context) {
        return null;
    }

    @Override
    public void onClick(Context context) {
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
