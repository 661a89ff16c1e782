package com.bridera.lockersuit.ui.component;

import com.bridera.lockersuit.notification.NotificationInfo;

/**
 * What the user did to a row: swiped it away or tapped it.
 */
public class NotiListManagerListener {
	final NotificationListView view;

	NotiListManagerListener(NotificationListView view) {
		this.view = view;
	}

	public void onItemRemoved(NotificationInfo info) {
		view.dataManager.remove(info);
	}

	public void onItemClicked(NotificationInfo info) {
		view.dataManager.open(info);
	}
}
