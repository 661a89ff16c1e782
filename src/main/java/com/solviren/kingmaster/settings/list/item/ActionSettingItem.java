package com.solviren.kingmaster.settings.list.item;

import android.content.Context;
import android.view.View;

/** A row that starts an action; an arrow marks it. */
public abstract class ActionSettingItem extends SettingItem {
    @Override
    protected void bind(Context context, ViewHolder holder) {
        holder.actionView.setVisibility(View.VISIBLE);
    }
}
