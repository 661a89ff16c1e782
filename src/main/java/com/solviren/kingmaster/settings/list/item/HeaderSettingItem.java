package com.solviren.kingmaster.settings.list.item;

import android.content.Context;

/** A section title: text only, and no action of its own. */
public abstract class HeaderSettingItem extends SettingItem {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    protected void bind(Context context, ViewHolder holder) {
        holder.titleView.setEnabled(false);
    }
}
