package com.bridera.lockersuit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of running apps on the manual clean page: icon and name; an app not picked shows
 * faded.
 */
public class ClearAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<AppInfo> items = new ArrayList<AppInfo>();

	public ClearAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List items) {
		this.items.clear();
		for (Object item : items) {
			this.items.add((AppInfo) item);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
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
			int size = (int) (40 * context.getResources().getDisplayMetrics().density);
			cell.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
			TextView label = new TextView(context);
			label.setTextColor(0xFFFFFFFF);
			label.setSingleLine(true);
			cell.addView(label);
		}
		AppInfo app = items.get(position);
		((ImageView) cell.getChildAt(0)).setImageDrawable(app.icon);
		((TextView) cell.getChildAt(1)).setText(app.label);
		cell.setAlpha(app.selected ? 1f : 0.4f);
		return cell;
	}
}
