/*
 * Holds one icon cell for AppListAdapter; the item view itself is cast to ImageView, so the
 * inflated layout's root must be one.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * App icon view holder
 */
class AppIconHolder extends RecyclerView.ViewHolder
{
	final AppListItem item;
	ImageView iconView;

	public AppIconHolder(AppListItem item, View itemView)
	{
		super(itemView);
		this.item = item;
		this.iconView = (ImageView)itemView;
	}
}
