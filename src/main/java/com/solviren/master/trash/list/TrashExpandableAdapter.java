/*
 * Supplies a two-level expandable list of trash groups and their clean items, building group rows
 * and child rows from recycled layouts. setData provides the group list and the
 * position-to-category mapper, and both must be in place before the list asks for counts or views.
 * Groups and items are looked up by position through TrashGroupUtils and TrashItemViews. Every row
 * is bound with the category id that the mapper returns for its group position.
 */
package com.solviren.master.trash.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.solviren.common.utils.ui.IconLoader;
import com.kingstudio.purify.R;
import newpackage.tmsdk.fg.module.cleanV2.CleanItem;

import java.util.List;

public class TrashExpandableAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    private List groups;
    private Context context;

    public void setUiListener(IconLoader iconLoader) {
        this.uiListener = iconLoader;
    }

    /**
     * Handed to each ChildViewHolder when it is constructed, so a later setUiListener call only
     * reaches holders created after it.
     */
    private IconLoader uiListener;

    public TrashExpandableAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List groups, TrashCategoryMapper categoryMapper) {
        this.groups = groups;
        this.categoryMapper = categoryMapper;
    }

    private TrashCategoryMapper categoryMapper;

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return TrashGroupUtils.getGroup(groupPosition, groups).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's item list rather than the group object itself.
        return TrashGroupUtils.getGroup(groupPosition, groups).getItems();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return TrashItemViews.getItem(groupPosition, childPosition, groups);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Example: group 2, child 3 gives 2 + 3 * 10 = 32.
        return groupPosition + (childPosition * 10);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TrashGroup group = TrashGroupUtils.getGroup(groupPosition, groups);
        GroupViewHolder holder;
        // With no recycled row, the layout is inflated and the holder binds its views. The holder
        // is then stored as the row's tag so a later reuse can get it back through getTag.
        if(convertView == null) {
            holder = new GroupViewHolder(context, this);
            convertView = holder.bindViews(groupPosition, isExpanded, inflater.inflate(R.layout.trash_list_first_level_item, parent, false), parent);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Binding runs on every call, for fresh and recycled rows alike, so a reused row always
        // shows the group at its current position.
        int categoryId = categoryMapper.getCategoryAt(groupPosition);
        holder.bindGroup(categoryId, group, holder, isExpanded);
        holder.bindCheckClick(categoryId, group, holder, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CleanItem item = TrashItemViews.getItem(groupPosition, childPosition, groups);
        ChildViewHolder holder;
        if(convertView == null) {
            holder = new ChildViewHolder(context, this, uiListener);
            convertView = inflater.inflate(R.layout.trash_list_second_level_item, parent, false);
            holder.bindViews(groupPosition, childPosition, isLastChild, convertView, parent);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        int categoryId = categoryMapper.getCategoryAt(groupPosition);
        holder.bindData(categoryId, item, holder);
        holder.bindClick(categoryId, item, holder);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The list never selects children; any interaction on a child row comes only from what
        // bindClick attaches.
        return false;
    }
}
