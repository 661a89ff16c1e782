/*
 * Quick-settings adapter that reuses the base class's item list and position checks, but hides the
 * title and icon on each newly created item view before binding it. Unlike the base getView, it
 * does not reset a recycled view's alpha. It returns null for an out-of-range position or a null
 * item.
 */
package com.solviren.masterlib.notifycenter.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.ui.qs.NotifyCenterQuickSettingsItemView;

public class QuickSettingsAdapter extends QuickSettingsBaseAdapter {
    public QuickSettingsAdapter() {
        super();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        NotifyCenterQuickSettingsItemView itemView = null;
        if (this.items != null && position >= 0 && position < this.items.size()) {
            NotifyItem notifyItem = (NotifyItem) this.items.get(position);
            if (notifyItem != null) {
                if (view != null && (view instanceof NotifyCenterQuickSettingsItemView)) {
                    itemView = (NotifyCenterQuickSettingsItemView) view;
                }
                if (itemView == null) {
                    itemView = new NotifyCenterQuickSettingsItemView(viewGroup.getContext());
                    itemView.setTitleVisibilty(View.GONE);
                    itemView.setIconVisibilty(false);
                }
                // bind runs for both new and recycled views, so anything an item needs to show
                // must be set inside bind.
                itemView.bind(notifyItem, position);
            }
        }
        return itemView;
    }
}
