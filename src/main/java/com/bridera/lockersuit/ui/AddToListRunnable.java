package com.bridera.lockersuit.ui;

import java.util.List;

/** On the main thread: shows the loaded rows, white-listed apps first. */
class AddToListRunnable implements Runnable {
	final ClearWhiteListActivity activity;
	final List items;

	AddToListRunnable(ClearWhiteListActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void run() {
		activity.selectedList = items;
		activity.sortList();
		activity.adapter.setItems(activity.selectedList);
	}
}
