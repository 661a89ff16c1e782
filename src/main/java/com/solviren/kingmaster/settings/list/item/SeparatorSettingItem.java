package com.solviren.kingmaster.settings.list.item;

import android.content.Context;

/** An empty gap between groups of rows. */
public abstract class SeparatorSettingItem extends SettingItem {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getTitle(Context context) {
        return null;
    }

    @Override
    public void onClick(Context context) {
    }
}
