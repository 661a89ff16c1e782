/*
 * List adapter for AppEntity rows. setData stores the list together with a total size and a
 * percent and then refreshes the list. getView binds each row by handing the entity, those two
 * shared values, the row position, the base class's icon loader and the check listener to
 * RunningItemView. The list is untyped, so each item is cast to AppEntity when a row is built.
 */
package com.solviren.master.main.ui.page.layer.running.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.common.uilib.BaseListAdapter;
import com.solviren.common.utils.ui.IconLoader;
import com.solviren.master.main.mode.AppEntity;
import com.solviren.master.main.ui.page.layer.running.OnItemCheckListener;
import com.solviren.master.main.ui.page.layer.running.RunningItemView;
import com.kingstudio.purify.R;

import java.util.List;

public class RunningListAdapter extends BaseListAdapter {
    // 进程信息集合
    private List items;
    // 用于加载条目布局
    private Context context;
    // 进程的item的点击监听器
    private OnItemCheckListener listener;
    // 进程占用的总内存
    private long totalSize;
    // 进程占用内存的百分比
    private float percent;

    public RunningListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    public void setData(List items, long totalSize, float percent) {
        this.items = items;
        this.totalSize = totalSize;
        this.percent = percent;
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list, as before the first setData, counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions and a missing list give null instead of throwing.
        return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row slot, not a particular entity,
        // across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = null;

        if (items != null && position >= 0 && position < items.size()) {
            AppEntity entity = (AppEntity) getItem(position);
            if (entity != null) {
                // A recycled row is rebound rather than re-inflated; either way the cast below
                // needs the row layout's root to be a RunningItemView.
                if (convertView == null) {
                    contentView = LayoutInflater.from(context).inflate(R.layout.running_list_item_view_layout, null);
                } else {
                    contentView = convertView;
                }
                RunningItemView item = (RunningItemView) contentView;
                IconLoader iconLoader = getIconLoader();
                item.bindEntity(entity, totalSize, percent, position, iconLoader, listener);
            }
        }
        // Stays null when the position is out of range or the entity is null.
        return contentView;
    }
}
