package com.bridera.lockersuit.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridera.lockersuit.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

/** Rows of the clean white list: icon, label and a check box that puts the app on the list or takes it off. */
class WhiteListAdapter extends BaseAdapter {
	final ClearWhiteListActivity activity;
	private List items = new ArrayList();

	WhiteListAdapter(ClearWhiteListActivity activity) {
		this.activity = activity;
	}

	void setItems(List items) {
		this.items = items;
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
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(activity);
			int size = (int) (40 * activity.getResources().getDisplayMetrics().density);
			row.addView(new ImageView(activity), new LinearLayout.LayoutParams(size, size));
			row.addView(new TextView(activity), new LinearLayout.LayoutParams(0, size, 1f));
			row.addView(new CheckBox(activity));
		}
		final PackageItem item = (PackageItem) getItem(position);
		((ImageView) row.getChildAt(0)).setImageDrawable(item.getIcon());
		((TextView) row.getChildAt(1)).setText(item.getLabel());
		CheckBox box = (CheckBox) row.getChildAt(2);
		box.setOnCheckedChangeListener(null);
		box.setChecked(item.isInWhiteList());
		box.setOnCheckedChangeListener((b, checked) -> {
			item.setInWhiteList(checked);
			PackageUtils.setInWhiteList(item.getPackageName(), checked);
		});
		return row;
	}
}
