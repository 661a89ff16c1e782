package com.solviren.master.trash.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kingstudio.purify.R;

/**
 * The list while a scan runs: one row for each junk category being looked for, with no children.
 */
public class TrashScanAdapter extends BaseExpandableListAdapter {
    private final Context context;

    public TrashScanAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return TrashCategoryMapper.categoryIds.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return TrashCategoryMapper.categoryIds[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.trash_list_first_level_item, parent, false);
            convertView.findViewById(R.id.first_level_checkbox).setVisibility(View.GONE);
            convertView.findViewById(R.id.first_level_expand_mark).setVisibility(View.GONE);
        }
        int category = TrashCategoryMapper.categoryIds[groupPosition];
        TrashGroupUtils.setGroupLabel(context, category, null, (TextView) convertView.findViewById(R.id.first_level_title));
        TrashGroupUtils.setGroupIcon(category, null, (ImageView) convertView.findViewById(R.id.first_level_icon));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
