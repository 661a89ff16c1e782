package com.solviren.masterlib.notifycenter.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.ui.qs.NotifyCenterQuickSettingsItemView;

/**
 * Variant that hides the title and icon on newly created views. Reused views are bound as they
 * come, without the base class's alpha reset.
 */
public class QuickSettingsAdapter extends QuickSettingsBaseAdapter {
    public QuickSettingsAdapter() {
        super();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NotifyCenterQuickSettingsItemView view2 = null;
        if (this.items != null && i >= 0 && i < this.items.size()) {
            NotifyItem notifyItem = (NotifyItem) this.items.get(i);
            if (notifyItem != null) {
                if (view != null && (view instanceof NotifyCenterQuickSettingsItemView)) {
                    view2 = (NotifyCenterQuickSettingsItemView) view;
                }
                if (view2 == null) {
                    view2 = new NotifyCenterQuickSettingsItemView(viewGroup.getContext());
                    view2.setTitleVisibilty(8);
                    view2.setIconVisibilty(false);
                }
                view2.bind(notifyItem, i);
            }
        }
        return view2;
    }
}
