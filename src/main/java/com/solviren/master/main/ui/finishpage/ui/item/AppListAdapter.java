/*
 * Binds a list of AppEntity objects to icon cells in the horizontal row of AppListItem: each cell
 * is inflated through the owning item's inflater, and its icon is loaded by package name through
 * that item's IconLoader.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solviren.master.main.mode.AppEntity;
import com.kingstudio.purify.R;

import java.util.List;

/**
 * App list recycler view adapter
 */
class AppListAdapter extends RecyclerView.Adapter
{
	final AppListItem item;
	final List items;

	AppListAdapter(AppListItem item, List items)
	{
		super();
		this.item = item;
		this.items = items;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		// The layout root is cast straight to ImageView; attachToRoot is false because
		// RecyclerView adds the view itself.
		final ImageView iconView = (ImageView)item.inflater.inflate(R.layout.finish_page_list_recycler_item, viewGroup, false);
		return new AppIconHolder(item, iconView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		final AppEntity entity = (AppEntity)items.get(position);
		if (entity != null) {
			final String appPkg = entity.getAppPkg();
			// Loading is skipped once the item is released, which nulls its loader, or when the
			// entity has no package name.
			if (item.imageLoader != null && !TextUtils.isEmpty(appPkg)) {
				item.imageLoader.display(appPkg, ((AppIconHolder)viewHolder).iconView, R.drawable.default_icon);
			}
		}
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}
}
