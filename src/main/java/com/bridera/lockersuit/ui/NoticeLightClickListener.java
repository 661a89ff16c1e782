package com.bridera.lockersuit.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * A tap on a notification row while the locker may not read notifications: opens the system's
 * notification-access settings.
 */
class NoticeLightClickListener implements View.OnClickListener {
	final LockerSettingsActivity activity;

	NoticeLightClickListener(LockerSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.stopServiceOnExit = false;
		Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
