/*
 * Header row with an empty title that ignores clicks, used as a blank spacer among the general
 * settings rows.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.HeaderSettingItem;

class EmptySettingItem extends HeaderSettingItem
{
    final GeneralSettingsPage page;

    EmptySettingItem(GeneralSettingsPage page)
    {
        this.page = page;
    }

    @Override
    public String getTitle(Context context)
    {
        return "";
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
