/*
 * Click handler for a child row. It flips the clicked item's check state and redraws that row's
 * checkbox. It then tells the shared adapter to redraw the whole list, so group rows recompute
 * their sizes and check state from the changed item.
 */
package com.solviren.master.trash.list;

import android.view.View;

import newpackage.tmsdk.fg.module.cleanV2.CleanItem;

class ChildClickListener implements View.OnClickListener {
	final int groupPosition;
	final CleanItem item;
	final ChildViewHolder owner;
	final ChildViewHolder holder;

	ChildClickListener(ChildViewHolder owner, int groupPosition, CleanItem item, ChildViewHolder holder) {
		this.owner = owner;
		this.groupPosition = groupPosition;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		TrashItemViews.toggleSelection(groupPosition, item, holder.checkBox, true);
		//刷新父组件视图
		owner.adapter.notifyDataSetChanged();
	}
}
