package com.bridera.lockersuit.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bridera.lockersuit.AppInfo;

/** A tap on an app of the app selection picks it or drops it. */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final AppSelectionActivity activity;

	ItemClickListener(AppSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppInfo info = (AppInfo) activity.adapter.getItem(position);
		info.selected = !info.selected;
		activity.selectedMap.put(info.packageName, info);
		activity.adapter.notifyDataSetChanged();
	}
}
