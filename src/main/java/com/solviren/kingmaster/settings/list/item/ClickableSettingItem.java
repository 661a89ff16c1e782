package com.solviren.kingmaster.settings.list.item;

import android.content.Context;

/** A plain row that acts on a tap; a switchable one shows its checked state at the right. */
public abstract class ClickableSettingItem extends SettingItem {
    @Override
    protected void bind(Context context, ViewHolder holder) {
        if (isSwitchable()) {
            holder.switchView.setVisibility(android.view.View.VISIBLE);
            holder.switchView.setChecked(isChecked());
            holder.switchView.setClickable(false);
        }
    }
}
