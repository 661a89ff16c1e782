/*
 * Click handler for a group's checkbox. It first recounts the group's sizes and state from its
 * items, so the cycle starts from the current selection even after child rows were toggled. It
 * then moves the group to its next selection state, rewrites every item's check state, and tells
 * the adapter to redraw.
 */
package com.solviren.master.trash.list;

import android.view.View;

class GroupClickListener implements View.OnClickListener {
    final TrashGroup group;
    final GroupViewHolder owner;
    final int groupPosition;
    final GroupViewHolder holder;

    GroupClickListener(GroupViewHolder owner, TrashGroup group, int groupPosition, GroupViewHolder holder) {
        this.owner = owner;
        this.group = group;
        this.groupPosition = groupPosition;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TrashGroupUtils.refreshGroupSizes(group);
        TrashGroupUtils.cycleSelection(groupPosition, group, holder.checkBox, true);
        //刷新父组件视图
        owner.adapter.notifyDataSetChanged();
    }
}
