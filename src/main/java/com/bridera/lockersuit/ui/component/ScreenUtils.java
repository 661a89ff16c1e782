package com.bridera.lockersuit.ui.component;

import com.bridera.lockersuit.ui.mainpage.MainPageStateObserver;

/**
 * The lock screen came in front of the user: the notification list reads the notifications again.
 */
class ScreenUtils implements MainPageStateObserver {
	final NotificationListView view;

	ScreenUtils(NotificationListView view) {
		this.view = view;
	}

	@Override
	public void onVisibleChanged(boolean visible) {
		if (visible && view.dataManager != null) {
			view.refreshDelayed(0);
		}
	}
}
