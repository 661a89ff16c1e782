/*
 * View holder for the first-level (group) rows of the expandable trash list. bindViews looks up
 * the row's widgets from the recycled view. bindGroup then recounts the group's sizes and sets its
 * label, selected-size text, icon, total size, expand mark and check icon. bindCheckClick attaches
 * a GroupClickListener to the checkbox, and that listener redraws the list through the adapter
 * held here.
 */
package com.solviren.master.trash.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kingstudio.purify.R;

/**
 * 展开列表，第一级的item
 *
 */
public class GroupViewHolder {
    private Context context;

    private final LayoutInflater inflater;

    private ImageView iconView;                      //分组类型图标
    private ImageView expandMark;                  // ^ / v 分组展开标记
    private TextView titleView;                          //分类组标题
    private TextView moreView;                        //分类组标题更多内容（大小）
    ImageView checkBox;               //分类组选择框
    private TextView occupationView;               //分类组所占的空间

    TrashExpandableAdapter adapter;

    private View rootView;


    public GroupViewHolder(Context context, TrashExpandableAdapter adapter) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.adapter = adapter;
    }

    /**
     * Must run before bindGroup and bindCheckClick, which read the widget fields it fills. It
     * returns the same view it was given.
     */
    public View bindViews(int groupPosition, final boolean isExpanded,
                          View convertView, ViewGroup parent) {
        rootView = convertView;

        iconView = (ImageView) convertView.findViewById(R.id.first_level_icon);
        titleView = (TextView) convertView.findViewById(R.id.first_level_title);
        moreView = (TextView) convertView.findViewById(R.id.first_level_title_more);
        expandMark = (ImageView) convertView.findViewById(R.id.first_level_expand_mark);
        occupationView = (TextView) convertView.findViewById(R.id.first_level_trash_occupation);
        checkBox = (ImageView) convertView.findViewById(R.id.first_level_checkbox);

        return convertView;
    }

    /**
     * Only the checkbox receives this listener, so a tap elsewhere on the group row is left to the
     * list's own expand handling; isRootCleaning is accepted but not passed on.
     */
    public void bindCheckClick(final int groupPosition,
                               TrashGroup group, final GroupViewHolder holder, final boolean isRootCleaning) {
        /*
        点击分组的选择框，状态切换：全选->全不选->部分选择->全选
         */
        holder.checkBox.setOnClickListener(new GroupClickListener(this, group, groupPosition, holder));
    }

    /**
     * The recount runs first so that the size texts and the check icon below reflect item changes
     * made since the last bind.
     */
    public void bindGroup(int groupPosition, TrashGroup group, GroupViewHolder holder, boolean isExpanded) {

        // 分组数据更新
        TrashGroupUtils.refreshGroupSizes(group);

        //展开分组按钮切换
        int markId = isExpanded ? R.drawable.expand_less_commond : R.drawable.expand_more_commond;
        // isExpanded picks the "less" mark for an open group and the "more" mark for a closed one.
        holder.expandMark.setImageResource(markId);

        // 展开的列表，分组布局元素设置
        TrashGroupUtils.setGroupLabel(context, groupPosition, group, holder.titleView);
        TrashGroupUtils.setGroupSizeMore(groupPosition, group, holder.moreView);
        TrashGroupUtils.setGroupIcon(groupPosition, group, holder.iconView);
        TrashGroupUtils.setGroupSize(groupPosition, group, holder.occupationView);
        // Group state 1, 2 and 3 give the all, partial and none checkbox images; any other state
        // leaves the previous image on the recycled view.
        TrashGroupUtils.setGroupCheckIcon(groupPosition, group, holder.checkBox, false);
    }
}
