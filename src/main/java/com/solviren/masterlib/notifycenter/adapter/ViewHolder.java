package com.solviren.masterlib.notifycenter.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.masterlib.notifycenter.ui.notification.TrashIcon;

/** The views of one notification row, by row type. */
class ViewHolder {
    final NotifyCenterAdapter adapter;
    TextView title;
    TextView time;
    TextView content;
    ImageView icon;
    ViewGroup itemBg;
    TrashIcon trashIcon;

    ViewHolder(NotifyCenterAdapter adapter) {
        this.adapter = adapter;
    }
}
