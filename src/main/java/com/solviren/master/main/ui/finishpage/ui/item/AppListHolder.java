package com.solviren.master.main.ui.finishpage.ui.item;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

/**
 * View holder of the app list item
 */
class AppListHolder
{
	/**
	 * The holder is stored as the convertView tag, so recycled views skip the view lookups.
	 */
	final AppListItem item;
	TextView titleView;
	RecyclerView recyclerView;

	AppListHolder(AppListItem item)
	{
		this.item = item;
	}
}
