package com.bridera.lockersuit.ui.component;

/**
 * The list's rows changed: the page hears whether there is anything to show.
 */
public class DataChangeListener {
	final NotificationListView view;

	DataChangeListener(NotificationListView view) {
		this.view = view;
	}

	public void onDataChanged(int count) {
		if (view.listener != null) {
			view.listener.onContentChanged(count > 0 || view.stickyLayout.hasContent());
		}
	}
}
