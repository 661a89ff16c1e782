package com.solviren.kingmaster.settings.list.item;

import android.content.Context;

/** A row that shows a line of text of its own (such as the version). */
public abstract class SummarySettingItem extends SettingItem {
    public abstract String getSummary();

    @Override
    public String getSummary(Context context) {
        return getSummary();
    }
}
