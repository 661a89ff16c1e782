package com.bridera.lockersuit.ui.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The screen came on or the charger went: the notification list reads the notifications again
 * shortly after.
 */
class ScreenReceiver extends BroadcastReceiver {
	final NotificationListView view;

	ScreenReceiver(NotificationListView view) {
		this.view = view;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (view.dataManager != null) {
			view.refreshDelayed(300);
		}
	}
}
