/*
 * Backs the detail list with the page's items list: the count is its size and each id is its
 * position. getView binds each DetailItemModel's icon, title string and value into the row layout
 * through EaseAdapterHelper, which reuses the convert view when one is passed.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solviren.master.main.ui.page.layer.mode.detail.model.DetailItemModel;
import com.kingstudio.purify.R;

class DetailListAdapter extends BaseAdapter {
    final DetailListPage page;

    DetailListAdapter(DetailListPage page) {
        this.page = page;
    }

    public int getCount() {
        return page.items.size();
    }

    public Object getItem(int position) {
        // Rows are read straight from page.items in getView, not through getItem.
        return null;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View view, ViewGroup parentView) {
        DetailItemModel item = (DetailItemModel) page.items.get(position);
        view = EaseAdapterHelper.create(page.getHostContext(), view, parentView).setLayoutId(R.layout.battery_save_item_content_layout).setImage(R.id.icon, item.getIconRes()).setText(R.id.title, page.getHostContext().getString(item.getTitleRes())).setText(R.id.value, item.getValue()).build();
        return view;
    }
}
