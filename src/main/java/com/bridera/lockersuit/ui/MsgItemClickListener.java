package com.bridera.lockersuit.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bridera.lockersuit.AppInfo;
import com.bridera.lockersuit.utils.PackageFilter;

/**
 * A tap on an app of the message white list stops its notifications on the lock screen and takes
 * it off the grid; the trailing add entry opens the app selection.
 */
class MsgItemClickListener implements AdapterView.OnItemClickListener {
	final MsgWhiteListActivity activity;

	MsgItemClickListener(MsgWhiteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppInfo info = (AppInfo) activity.appItems.get(position);
		if (info.packageName == null) {
			activity.startActivity(new Intent(activity, AppSelectionActivity.class));
			return;
		}
		PackageFilter.getInstance().setEnabled(info.packageName, false);
		activity.appItems.remove(position);
		activity.adapter.notifyDataSetChanged();
	}
}
