/*
 * Section header in the general settings list, titled with the shortcut string, that ignores
 * clicks. Its title comes from the page's resources rather than the context argument.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.HeaderSettingItem;
import com.kingstudio.purify.R;

class ShortcutItem extends HeaderSettingItem
{
    final GeneralSettingsPage page;

    ShortcutItem(GeneralSettingsPage page)
    {
        this.page = page;
    }

    @Override
    public String getTitle(Context context)
    {
        return page.getResources().getString(R.string.pur_setting_shortcut_title_text);
    }

    @Override
    public void onClick(Context context)
    {
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }
}
