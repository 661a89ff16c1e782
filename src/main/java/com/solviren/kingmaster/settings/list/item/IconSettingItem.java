package com.solviren.kingmaster.settings.list.item;

import android.content.Context;
import android.view.View;

/**
 * A row with an image at the left (set by refreshIcon) and, where hasIcon says so, a state image
 * at the right; refreshState updates that one.
 */
public abstract class IconSettingItem extends SettingItem {

    public void refreshIcon() {
    }

    public void refreshState() {
    }

    public boolean hasIcon() {
        return false;
    }

    public boolean isSwitchOff() {
        return false;
    }

    @Override
    protected void bind(Context context, ViewHolder holder) {
        holder.iconView.setVisibility(View.VISIBLE);
        holder.actionView.setVisibility(hasIcon() ? View.VISIBLE : View.GONE);
        holder.summaryView.setEnabled(!isSwitchOff());
        refreshIcon();
        refreshState();
    }
}
