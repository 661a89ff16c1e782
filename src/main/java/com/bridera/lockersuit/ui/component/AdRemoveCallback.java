package com.bridera.lockersuit.ui.component;

/**
 * The ad above the notifications went: the page hears whether the list still shows anything.
 */
class AdRemoveCallback implements LifecycleListener {
	final NotificationListView view;

	AdRemoveCallback(NotificationListView view) {
		this.view = view;
	}

	@Override
	public void onRemoved() {
		if (view.listener != null) {
			view.listener.onContentChanged(view.listView.hasData());
		}
	}
}
