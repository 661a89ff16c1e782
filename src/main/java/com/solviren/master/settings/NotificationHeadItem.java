/*
 * Header row that titles the notification section of MainSettingsPage with a string resource. It
 * holds no state or action of its own.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.HeaderSettingItem;
import com.kingstudio.purify.R;

/**
 * Added only on JellyBean MR2 or later, together with MainSettingsNotifyCleanItem. Taps are ignored.
 */
class NotificationHeadItem extends HeaderSettingItem {
    final MainSettingsPage page;

    NotificationHeadItem(MainSettingsPage page) {
        this.page = page;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getResources().getString(R.string.setting_pure_notification);
    }

    @Override
    public void onClick(Context context) {
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
