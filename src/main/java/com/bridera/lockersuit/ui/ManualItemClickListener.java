package com.bridera.lockersuit.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bridera.lockersuit.AppInfo;

/**
 * A tap on an app of the manual clean page picks it or leaves it out.
 */
class ManualItemClickListener implements AdapterView.OnItemClickListener {
	final ManualClearView view;

	ManualItemClickListener(ManualClearView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		AppInfo app = (AppInfo) view.clearItems.get(position);
		app.selected = !app.selected;
		view.adapter.notifyDataSetChanged();
		view.updateClearButton();
	}
}
