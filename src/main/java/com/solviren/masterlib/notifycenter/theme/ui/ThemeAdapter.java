package com.solviren.masterlib.notifycenter.theme.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solviren.masterlib.LayoutResourceIds;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.notifycenter.theme.model.ThemeItem;
import com.solviren.masterlib.notifycenter.theme.settings.ThemeSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme pictures as thumbnails, the chosen one marked. It starts on the position saved for
 * the applied theme's path (the wallpaper, 0, when there is none).
 */
public class ThemeAdapter extends BaseAdapter {
    private final Context context;
    private List items = new ArrayList();
    private int selectedPosition;

    public ThemeAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List items) {
        this.items = items == null ? new ArrayList() : items;
        int saved = ThemeSettings.getItemPosition(ThemeSettings.getCurrentThemePath());
        selectedPosition = saved >= 0 && saved < this.items.size() - 1 ? saved : 0;
        notifyDataSetChanged();
    }

    public ThemeItem getThemeItem(int position) {
        return position >= 0 && position < items.size() ? (ThemeItem) items.get(position) : null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getThemeItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutResourceIds.notify_center_theme_list_view, parent, false);
        }
        ThemeItem item = getThemeItem(position);
        ((NotifyThemeImageView) view.findViewById(ViewResourceIds.theme_list_view)).setThemeItem(item);
        view.findViewById(ViewResourceIds.theme_select).setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
