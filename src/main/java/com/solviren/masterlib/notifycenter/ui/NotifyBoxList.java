package com.solviren.masterlib.notifycenter.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviren.R;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.ui.BoxCleanupController;
import com.solviren.masterlib.notifyclean.ui.adapter.NCListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the notification box: the collected notifications as rows of title over text, with
 * the one-tap cleanup that empties the tab.
 */
public class NotifyBoxList extends NCListAdapter {
    private final ArrayList items;
    private final BoxCleanupController cleanupController;

    public NotifyBoxList(Context context, ArrayList items, Runnable cleanup) {
        super(context, 0, items);
        this.items = items;
        this.cleanupController = new BoxCleanupController(cleanup);
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public NotificationBean getItem(int position) {
        return (NotificationBean) items.get(position);
    }

    public void removeItem(NotificationBean bean) {
        items.remove(bean);
        notifyDataSetChanged();
    }

    public BoxCleanupController getCleanupController() {
        return cleanupController;
    }

    @Override
    public void rebuildIndex() {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.notify_clean_box_item, parent, false);
        NotificationBean bean = getItem(position);
        ((TextView) view.findViewById(R.id.pd_r_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.pd_r_content)).setText(bean.getContent());
        return view;
    }
}
