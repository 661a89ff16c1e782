package com.bridera.lockersuit.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bridera.remote.INotificationController;

/**
 * The lock screen page's link to the notification controller, through which it clears and
 * cancels the phone's notifications.
 */
class NotificationServiceConnection implements ServiceConnection {
	final LockerPageView view;

	NotificationServiceConnection(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		view.remoteService = INotificationController.Stub.asInterface(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		view.remoteService = null;
	}
}
