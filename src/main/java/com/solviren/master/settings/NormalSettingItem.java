/*
 * Section header in the general settings list, titled with the normal-settings string and doing
 * nothing on click. Its text comes from the page's resources, not from the context argument.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.HeaderSettingItem;
import com.kingstudio.purify.R;

class NormalSettingItem extends HeaderSettingItem
{
    final GeneralSettingsPage page;

    NormalSettingItem(GeneralSettingsPage page)
    {
        this.page = page;
    }

    @Override
    public String getTitle(Context context)
    {
        return page.getResources().getString(R.string.setting_normal);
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
