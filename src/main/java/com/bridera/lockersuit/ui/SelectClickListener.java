package com.bridera.lockersuit.ui;

import android.view.View;

import com.bridera.lockersuit.AppInfo;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.utils.PackageFilter;
import com.bridera.lockersuit.utils.PreferenceManager;

/**
 * The select button shows the picked apps' notifications on the lock screen again and keeps them
 * in the picked list; the title goes back.
 */
class SelectClickListener implements View.OnClickListener {
	final AppSelectionActivity activity;

	SelectClickListener(AppSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.select) {
			for (Object value : activity.selectedMap.values()) {
				AppInfo info = (AppInfo) value;
				if (info.selected) {
					PackageFilter.getInstance().setEnabled(info.packageName, true);
					PreferenceManager.getInstance().addToList(PreferenceManager.KEY_APP_LIST, info.packageName);
				}
			}
		}
		activity.finish();
	}
}
