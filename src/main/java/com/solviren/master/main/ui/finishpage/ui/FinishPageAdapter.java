/*
 * List adapter for the finish page. It keeps its own copy of FinishPageItem rows and delegates
 * view building to each row, passing the stored context.
 */
package com.solviren.master.main.ui.finishpage.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.common.uilib.BaseListAdapter;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.main.ui.finishpage.ui.item.FinishPageItem;

import java.util.ArrayList;
import java.util.List;

public class FinishPageAdapter extends BaseListAdapter {

	private List items = new ArrayList();
	private Context context;
	private FinishPageItemInfo adInfo;

	public FinishPageAdapter(Context context, FinishPageItemInfo selfInfo) {
		this.context = context;
		adInfo = selfInfo;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Replaces the contents of the internal list rather than keeping the caller's list. It does
	 * not notify observers itself.
	 */
	public void setItems(List items) {
		this.items.clear();
		this.items.addAll(items);
	}

	@Override
	public int getItemViewType(int position) {
		FinishPageItem item = (FinishPageItem) items.get(position);
		// The row's span count doubles as its view type, so ListView recycles views only between
		// rows with equal spans. Each span must lie in 0..5 to fit getViewTypeCount.
		return item.getSpanCount();
	}

	@Override
	public int getViewTypeCount() {
		return 6;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FinishPageItem row = (FinishPageItem) items.get(position);
		return row.getView(context, convertView, parent);
	}

}
