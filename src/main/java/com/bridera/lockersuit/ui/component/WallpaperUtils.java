package com.bridera.lockersuit.ui.component;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1: the notification list's delayed refresh.
 */
class WallpaperUtils extends Handler {
	final NotificationListView view;

	WallpaperUtils(NotificationListView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1 && view.dataManager != null) {
			view.dataManager.refresh(1503);
		}
	}
}
