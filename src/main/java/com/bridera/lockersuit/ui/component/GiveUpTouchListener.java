package com.bridera.lockersuit.ui.component;

/**
 * Says whether the header leaves a touch to the notification list: when the list has rows.
 */
class GiveUpTouchListener {
	final NotificationListView view;

	GiveUpTouchListener(NotificationListView view) {
		this.view = view;
	}

	boolean giveUp() {
		return view.listView != null && view.listView.hasData();
	}
}
