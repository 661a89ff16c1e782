/*
 * Section header in the general settings list, titled with the language string and doing nothing
 * on click. It reads the string through the page's resources rather than the context passed in.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.HeaderSettingItem;
import com.kingstudio.purify.R;

class LanguageSettingItem extends HeaderSettingItem
{
    final GeneralSettingsPage page;

    LanguageSettingItem(GeneralSettingsPage page)
    {
        this.page = page;
    }

    @Override
    public String getTitle(Context context)
    {
        return page.getResources().getString(R.string.language);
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
