package com.solviren.kingmaster.settings.list.item;

import android.content.Context;
import android.view.View;

import com.solviren.common.uilib.QSwitchCheckBox;

/**
 * A row with a switch. A tap flips it: onSwitchChanged gets the new state, and by default hands it
 * to setChecked, which stores it. getKey names the stored setting.
 */
public abstract class SwitchSettingItem extends SettingItem {

    public String getKey(Context context) {
        return null;
    }

    public void setChecked(Context context, boolean checked) {
    }

    public void onSwitchChanged(Context context, boolean checked) {
        setChecked(context, checked);
    }

    public boolean isPending() {
        return false;
    }

    public boolean hasDetail() {
        return false;
    }

    /** Called when the user switches the row on, so the row can offer what it needs (a dialog). */
    public void bindCheckBox(QSwitchCheckBox checkBox) {
    }

    public void bindSwitch(QSwitchCheckBox checkBox) {
    }

    @Override
    public boolean isSwitchable() {
        return true;
    }

    @Override
    public void onClick(Context context) {
        onSwitchChanged(context, !isChecked());
        ViewHolder holder = getViewHolder();
        if (holder != null) {
            holder.switchView.setChecked(isChecked());
            if (isChecked()) {
                bindCheckBox(holder.switchView);
            }
        }
    }

    @Override
    protected void bind(Context context, ViewHolder holder) {
        holder.switchView.setVisibility(View.VISIBLE);
        holder.switchView.setClickable(false);
        holder.switchView.setChecked(isChecked());
        holder.switchView.setAlpha(isPending() ? 0.5f : 1f);
        holder.actionView.setVisibility(hasDetail() ? View.VISIBLE : View.GONE);
        bindSwitch(holder.switchView);
    }
}
