package com.bridera.lockersuit.ui;

import android.view.View;

import com.bridera.lockersuit.utils.CommonUtils;

/**
 * Confirms the weather shortcut: puts it on the home screen.
 */
class GenerateShortcutClickListener implements View.OnClickListener {
	final LockerSettingsActivity activity;

	GenerateShortcutClickListener(LockerSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.createWeatherShortcut(activity);
		activity.generateShortcutDialog.dismiss();
	}
}
