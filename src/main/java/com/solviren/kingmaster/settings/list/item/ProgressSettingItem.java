package com.solviren.kingmaster.settings.list.item;

import android.content.Context;
import android.view.View;

/** A row with a progress bar (0..100), such as a running download. */
public abstract class ProgressSettingItem extends SettingItem {
    public abstract int getProgress();

    @Override
    protected void bind(Context context, ViewHolder holder) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.progressBar.setMax(100);
        holder.progressBar.setProgress(getProgress());
    }
}
