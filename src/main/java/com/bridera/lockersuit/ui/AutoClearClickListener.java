package com.bridera.lockersuit.ui;

import android.view.View;

/**
 * A tap on the auto-clear switch while the locker may not read notifications: asks for the
 * access, as the notification light row does.
 */
class AutoClearClickListener implements View.OnClickListener {
	final LockerSettingsActivity activity;

	AutoClearClickListener(LockerSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new NoticeLightClickListener(activity).onClick(v);
	}
}
