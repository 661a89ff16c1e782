package com.bridera.lockersuit.ui;

import com.bridera.lockersuit.notification.NotificationChangeListener;

/**
 * The locker's notifications changed: the lock screen page shows them again.
 */
class PageNotificationListener implements NotificationChangeListener {
	final LockerPageView view;

	PageNotificationListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onNotificationChanged() {
		if (view.isActive()) {
			view.notificationModel.refresh();
		}
	}
}
