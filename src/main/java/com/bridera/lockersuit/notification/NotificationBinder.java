package com.bridera.lockersuit.notification;

import com.bridera.remote.INotificationController;

/**
 * NotificationControllerService's binder: acts through the locker's notification listener, when
 * one was connected before the service came up.
 */
class NotificationBinder extends INotificationController.Stub {
	final NotificationControllerService service;

	NotificationBinder(NotificationControllerService service) {
		this.service = service;
	}

	@Override
	public void clearAllNotifications() {
		if (service.notificationService != null) {
			service.notificationService.cancelAllNotifications();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void cancelNotification(String pkg, String tag, int id) {
		if (service.notificationService != null) {
			service.notificationService.cancelNotification(pkg, tag, id);
		}
	}

	@Override
	public void cancelNotificationByKey(String key) {
		if (service.notificationService != null) {
			service.notificationService.cancelNotification(key);
		}
	}
}
