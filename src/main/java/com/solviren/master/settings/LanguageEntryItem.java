/*
 * Settings row whose title is the display name of the current default locale item. A click opens
 * the language picker activity. The row is not a switch, so it acts as a plain entry.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.EntrySettingItem;
import com.solviren.master.locale.LocaleManager;
import com.solviren.master.settings.language.LanguageActivity;

class LanguageEntryItem extends EntrySettingItem
{
    final GeneralSettingsPage page;

    LanguageEntryItem(GeneralSettingsPage page)
    {
        this.page = page;
    }

    @Override
    public String getTitle(Context context)
    {
        // The name is looked up on each call, so the title follows a language change once the row
        // is redrawn.
        return LocaleManager.getInstance().getDefaultItem().getDisplayName();
    }

    @Override
    public void onClick(Context context)
    {
        context.startActivity(LanguageActivity.createIntent(context));
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    @Override
    public boolean isSwitchable()
    {
        return false;
    }
}
