/*
 * Shows a titled, horizontally scrolling row of app icons on the finish page, four spans wide, and
 * only while isAccess15Enabled is true, the opposite of RootLogItem. The adapter is built once in
 * the constructor from the page detail's item list and is reattached on every getView. After
 * release drops the loader and the adapter, the adapter skips icon loading.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviren.common.utils.ui.IconLoader;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.a.PageItemList;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.kingstudio.purify.R;

import java.util.List;

/**
 * App List Item
 */
public class AppListItem extends FinishPageItem
{
	private PageItemList appData; //数据项
	IconLoader imageLoader; //图标加载器
	private RecyclerView.Adapter adapter; //适配器

	AppListItem(Context context, FinishPageDetail viewBean, Handler handler, IconLoader imageLoader)
	{
		super(context, viewBean, handler);
		this.imageLoader = imageLoader;
		appData = viewBean.getItemList();

		initAdapter();
	}

	private void initAdapter()
	{
		List items = appData.getItems();
		adapter = new AppListAdapter(this, items);
	}

	@Override
	public boolean shouldShow(FinishPageItemInfo viewInfo, boolean backgroundLoaded)
	{
		return AccessSettings.isAccess15Enabled(context);
	}

	@Override
	public View getView(Context context, View convertView, ViewGroup parent)
	{
		final List items = appData.getItems();

		AppListHolder holder;
		// A new row is inflated and its holder is stored in the tag; a recycled row reuses the
		// views found the first time.
		if (convertView == null) {
			holder = new AppListHolder(this);
			convertView = inflater.inflate(R.layout.finish_page_list_app_list_item, parent, false);
			registerResizableView(convertView);

			holder.titleView = (TextView)registerResizableView(R.id.finish_page_list_item_title);
			holder.recyclerView = (RecyclerView)registerResizableView(R.id.finish_page_recycler_view);
			convertView.setTag(holder);
		} else {
			holder = (AppListHolder)convertView.getTag();
		}

		// The count is formatted into the title string; for example, three entries put "3" into
		// memory_kill_app_title.
		CharSequence size = String.valueOf(items.size());
		CharSequence title = String.format(this.context.getString(R.string.memory_kill_app_title), size);
		holder.titleView.setText(title);
		// A fresh horizontal layout manager is set on each bind, since the same RecyclerView can
		// come back as convertView.
		holder.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
		holder.recyclerView.setAdapter(adapter);

		return convertView;
	}

	@Override
	public int getSpanCount()
	{
		return 4;
	}

	@Override
	public int getType()
	{
		return 10;
	}

	@Override
	public void release()
	{
		imageLoader = null;
		adapter = null;
		super.release();
	}
}
