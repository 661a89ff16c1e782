package com.solviren.kingmaster.settings.list.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every added row (getItems) and shows the visible ones: setItems or addItems rebuilds the
 * shown list from a list of rows, and each notifyDataSetChanged checks visibility again.
 */
public class SettingItemAdapter extends BaseAdapter {

    private final Context context;
    private final List<SettingItem> items = new ArrayList<SettingItem>();
    private final List<SettingItem> shown = new ArrayList<SettingItem>();

    public SettingItemAdapter(Context context) {
        this.context = context;
    }

    public void addItem(SettingItem item) {
        items.add(item);
        refreshShown();
    }

    public void insertItem(SettingItem item, int index) {
        items.add(Math.max(0, Math.min(index, items.size())), item);
        refreshShown();
    }

    public List<SettingItem> getItems() {
        return items;
    }

    public void setItems(List<SettingItem> list) {
        List<SettingItem> copy = new ArrayList<SettingItem>(list);
        items.clear();
        items.addAll(copy);
        refreshShown();
    }

    public void addItems(List<SettingItem> list) {
        setItems(list);
    }

    /** An empty last row, so the list ends with a gap. */
    public SettingItem newBlankItem() {
        return new SeparatorSettingItem() {
        };
    }

    private void refreshShown() {
        shown.clear();
        for (SettingItem item : items) {
            if (item.isVisible()) {
                shown.add(item);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        refreshShown();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public SettingItem getItem(int position) {
        return position >= 0 && position < shown.size() ? shown.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        SettingItem item = getItem(position);
        return item != null && item.isEnabled();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(context, convertView, parent);
    }
}
