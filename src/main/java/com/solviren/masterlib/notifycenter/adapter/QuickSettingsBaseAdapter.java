/*
 * BaseAdapter over a replaceable list of NotifyItem entries; each non-null item is shown by a
 * NotifyCenterQuickSettingsItemView that is recycled or created and then bound to the item and its
 * position. setItems either reports a change or, in the form with a selected index, invalidates
 * the data set. Change notices and observer registrations are logged under one tag.
 */
package com.solviren.masterlib.notifycenter.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solviren.common.utils.pm.Logger;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.ui.qs.NotifyCenterQuickSettingsItemView;

import java.util.List;

public class QuickSettingsBaseAdapter extends BaseAdapter {
    private static final String TAG = "km_m_notification_center_NotifyCenterQuickBaseAdapter";
    protected List items;
    /**
     * Stays -1 until the two-argument setItems stores a value.
     */
    private int selectedIndex;

    public QuickSettingsBaseAdapter() {
        this.selectedIndex = -1;
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or an out-of-range position instead of throwing.
        if (this.items == null || position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null rather than a view when the position is out of range or the item is null.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        NotifyCenterQuickSettingsItemView itemView = null;
        if (this.items != null && position >= 0 && position < this.items.size()) {
            NotifyItem notifyItem = (NotifyItem) this.items.get(position);
            if (notifyItem != null) {
                if (view != null && (view instanceof NotifyCenterQuickSettingsItemView)) {
                    itemView = (NotifyCenterQuickSettingsItemView) view;
                    // Resets alpha to 1 on a recycled view, undoing any alpha change it kept from
                    // an earlier item.
                    itemView.setAlpha(1.0f);
                }
                if (itemView == null) {
                    itemView = new NotifyCenterQuickSettingsItemView(viewGroup.getContext());
                }
                itemView.bind(notifyItem, position);
            }
        }
        return itemView;
    }

    public void setItems(List list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        Logger.log(TAG, "notifyDataSetChanged : ");
        super.notifyDataSetChanged();
    }

    /**
     * Calls notifyDataSetInvalidated rather than notifyDataSetChanged, which tells observers the
     * old data is no longer valid, so a list widget drops its state instead of just rebinding
     * rows.
     */
    public void setItems(List list, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.items = list;
        notifyDataSetInvalidated();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        Logger.log(TAG, "registerDataSetObserver : " + (dataSetObserver != null));
        super.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        Logger.log(TAG, "unregisterDataSetObserver : " + (dataSetObserver != null));
        super.unregisterDataSetObserver(dataSetObserver);
    }
}
