package com.bridera.lockersuit.ui.component;

import com.bridera.lockersuit.notification.NotificationInfo;

import java.util.List;

/**
 * Hands the notifications the data manager read to the list.
 */
public class DataManagerListener {
	final NotificationListView view;

	DataManagerListener(NotificationListView view) {
		this.view = view;
	}

	public void onDataLoaded(List<NotificationInfo> items, int code) {
		if (view.listView != null) {
			view.listView.setData(items);
		}
	}
}
