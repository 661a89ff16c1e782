/*
 * Caches the four child views of one list row, so NotifyListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    ImageView icon;
    TextView overlay;
    TextView title;
    TextView type;
    final NotifyCleanSettingPage page;

    ItemViewHolder(NotifyCleanSettingPage notifyCleanSettingPage) {
        this.page = notifyCleanSettingPage;
    }
}
