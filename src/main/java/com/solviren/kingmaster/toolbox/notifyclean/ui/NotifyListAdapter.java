/*
 * Feeds NotifyAppItem rows to a list on the notification settings page. setItems replaces the
 * whole list and refreshes it. getView binds each row's icon, title, system overlay and type
 * label, and reuses recycled rows through ItemViewHolder tags.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.R;
import com.solviren.common.uilib.BaseIconAdapter;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.ui.IconLoader;
import com.solviren.master.config.PackageFlags;

import java.util.ArrayList;

class NotifyListAdapter extends BaseIconAdapter {
    final NotifyCleanSettingPage page;
    /**
     * The adapter keeps its own list and copies the caller's items into it, so later changes to
     * the caller's list do not reach the adapter.
     */
    private ArrayList<Object> items = new ArrayList();

    /**
     * A null argument empties the adapter. notifyDataSetChanged makes the list redraw in either
     * case.
     */
    public void setItems(ArrayList<NotifyAppItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever the list is replaced.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ItemViewHolder itemHolder;
        // A new row is inflated and its views are cached in an ItemViewHolder set as its tag. A
        // recycled row takes the holder back from its tag.
        if (convertView == null) {
            itemHolder = new ItemViewHolder(this.page);
            view = LayoutInflater.from(this.page.getContext()).inflate(R.layout.notify_clean_table_list_item, null);
            itemHolder.icon = (ImageView) view.findViewById(R.id.item_icon);
            itemHolder.overlay = (TextView) view.findViewById(R.id.item_icon_overlay);
            itemHolder.title = (TextView) view.findViewById(R.id.item_title);
            itemHolder.type = (TextView) view.findViewById(R.id.item_type);
            view.setTag(itemHolder);
        } else {
            view = convertView;
            itemHolder = (ItemViewHolder) convertView.getTag();
        }
        NotifyAppItem item = null;
        // An out-of-range position leaves item null, and the row is returned without rebinding.
        if (position < this.items.size()) {
            item = (NotifyAppItem) this.items.get(position);
        }
        if (!(item == null || itemHolder == null)) {
            view.setBackgroundResource(R.drawable.list_item_bg_selector);
            String pName = item.packageName;
            if (itemHolder.icon != null) {
                IconLoader loader = getIconLoader();
                if (loader != null) {
                    // The icon is loaded by package name, with the default icon as placeholder,
                    // and only when the base adapter supplies an icon loader.
                    loader.loadIcon(pName, itemHolder.icon, AppContext.getResources().getDrawable(R.drawable.default_icon));
                }
            }
            if (itemHolder.title != null) {
                itemHolder.title.setText(item.label);
                // The overlay is shown for system apps and set to View.GONE otherwise. It is only
                // touched when the title view exists.
                if (item.isSystem) {
                    itemHolder.overlay.setVisibility(0);
                } else {
                    itemHolder.overlay.setVisibility(8);
                }
            }
            if (itemHolder.type != null) {
                // The type label shows only in the main package and only for type 3. For example,
                // type 3 outside the main package stays hidden.
                boolean showType = PackageFlags.isMainPackage && item.type == 3;
                if (showType) {
                    itemHolder.type.setVisibility(0);
                    itemHolder.type.setText(this.page.getString(R.string.notify_clean_setting_type_collectmsg));
                } else {
                    itemHolder.type.setVisibility(8);
                }
            }
        }
        return view;
    }

    public NotifyListAdapter(NotifyCleanSettingPage notifyCleanSettingPage, ArrayList<NotifyAppItem> items) {
        this.page = notifyCleanSettingPage;
        // Copies the items the same way setItems does, but without notifying.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }
}
