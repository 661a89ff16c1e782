package com.bridera.lockersuit;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Grid cells of apps: icon and label; a picked app is drawn highlighted.
 */
public class AppListAdapter extends BaseAdapter {
	private final Context context;
	private List items;

	public AppListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout cell = (LinearLayout) convertView;
		if (cell == null) {
			cell = new LinearLayout(context);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			int size = (int) (48 * context.getResources().getDisplayMetrics().density);
			cell.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
			TextView label = new TextView(context);
			label.setSingleLine(true);
			label.setGravity(Gravity.CENTER);
			cell.addView(label);
		}
		AppInfo info = (AppInfo) getItem(position);
		((ImageView) cell.getChildAt(0)).setImageDrawable(info.icon);
		((TextView) cell.getChildAt(1)).setText(info.label);
		cell.setBackgroundColor(info.selected ? Color.parseColor("#338bc34a") : Color.TRANSPARENT);
		return cell;
	}

	/** The screen is gone: drops the apps and their icons. */
	public void release() {
		items = null;
		notifyDataSetChanged();
	}
}
