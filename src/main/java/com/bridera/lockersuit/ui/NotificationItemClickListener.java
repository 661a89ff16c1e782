package com.bridera.lockersuit.ui;

import android.app.PendingIntent;
import android.view.View;
import android.widget.AdapterView;

import com.bridera.lockersuit.notification.NotificationInfo;

/**
 * A tap on a notification of the lock screen page opens it, takes it off the phone and unlocks.
 */
class NotificationItemClickListener implements AdapterView.OnItemClickListener {
	final LockerPageView view;

	NotificationItemClickListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		NotificationInfo info = (NotificationInfo) parent.getItemAtPosition(position);
		if (info == null) {
			return;
		}
		if (info.pendingIntent != null) {
			try {
				info.pendingIntent.send();
			} catch (PendingIntent.CanceledException e) {
				e.printStackTrace();
			}
		}
		view.deleteNotification(info);
		view.notifyFinished();
	}
}
