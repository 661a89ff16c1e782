/*
 * View holder for the second-level (child) rows of the expandable trash list. The adapter calls
 * bindViews first to look up the row's widgets from the recycled view, then bindData and
 * bindClick. bindData fills those widgets through the TrashItemViews helpers, and bindClick
 * installs a ChildClickListener. The holder keeps a reference to the adapter so that a click can
 * trigger a redraw of the whole list.
 */
package com.solviren.master.trash.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.utils.ui.IconLoader;
import com.solviren.master.trash.TrashLogger;
import com.kingstudio.purify.R;
import newpackage.tmsdk.fg.module.cleanV2.CleanItem;

/**
 * 展开列表，第二级的item
 *
 */
public class ChildViewHolder {
    private Context context;
    private IconLoader imageLoader;

    private ImageView iconView;                       //应用垃圾图标
    private TextView nameView;                        //应用名称
    private TextView nameMoreView;                    //应用名称后缀
    ImageView checkBox;             //选择框
    private TextView sizeView;                        //应用占用大小

    TrashExpandableAdapter adapter;

    private View rootView;

    public ChildViewHolder(Context context, TrashExpandableAdapter adapter, IconLoader mImageLoader) {
        this.context = context;
        this.adapter = adapter;
        this.imageLoader = mImageLoader;
    }

    /**
     * Must run before bindData and bindClick, because both read the widget fields it sets; the
     * positions and expanded flag are accepted but not used here.
     */
    public void bindViews(int groupPosition, int childPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        rootView = convertView;

        iconView = (ImageView) convertView.findViewById(R.id.second_level_icon);
        nameView = (TextView) convertView.findViewById(R.id.second_level_app_name);
        nameMoreView = (TextView) convertView.findViewById(R.id.second_level_app_name_more);
        sizeView = (TextView) convertView.findViewById(R.id.second_level_trash_occupation);
        checkBox = (ImageView) convertView.findViewById(R.id.second_level_checkbox);
    }

    /**
     * The listener goes on the whole row rather than on the checkbox alone, so tapping anywhere on
     * the row toggles the item.
     */
    public void bindClick(int groupPosition, final CleanItem item, final ChildViewHolder holder) {
        holder.rootView.setOnClickListener(new ChildClickListener(this, groupPosition, item, holder));
    }

    /**
     * The widgets come from the holder argument, while the icon loader comes from this instance.
     * Every value shown is recomputed from the item on each bind, so a recycled row never keeps
     * stale text or check images.
     */
    public void bindData(int groupPosition, final CleanItem item, final ChildViewHolder holder) {
        TrashItemViews.setTitleText(groupPosition, item, holder.nameView);
        TrashItemViews.setSizeSuffix(groupPosition, item, holder.nameMoreView);
        TrashItemViews.bindAppIcon(groupPosition, item, holder.iconView, imageLoader);
        TrashItemViews.setSizeText(groupPosition, item, holder.sizeView);
        TrashItemViews.setCheckboxImage(groupPosition, item, holder.checkBox);

        TrashLogger.log(TrashLogger.describe(item));
    }
}
