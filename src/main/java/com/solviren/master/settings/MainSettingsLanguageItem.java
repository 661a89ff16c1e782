/*
 * Language row on MainSettingsPage. Its title is the display name of LocaleManager's default item,
 * so it shows the current language choice rather than a fixed label, and a tap opens
 * LanguageActivity.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.ClickableSettingItem;
import com.solviren.master.locale.LocaleManager;
import com.solviren.master.settings.language.LanguageActivity;

class MainSettingsLanguageItem extends ClickableSettingItem {
    final MainSettingsPage page;

    MainSettingsLanguageItem(MainSettingsPage page) {
        this.page = page;
    }

    @Override
    public String getTitle(Context context) {
        return LocaleManager.getInstance().getDefaultItem().getDisplayName();
    }

    @Override
    public void onClick(Context context) {
        // The activity is started from the context passed to onClick, which
        // MainSettingsItemClickListener supplies as the page's activity.
        context.startActivity(LanguageActivity.createIntent(context));
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isChecked() {
        return false;
    }
}
