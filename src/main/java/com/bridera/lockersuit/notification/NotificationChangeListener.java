package com.bridera.lockersuit.notification;

/**
 * Told when the lock screen's notifications changed (one came, was replaced or went).
 */
public interface NotificationChangeListener {
	void onNotificationChanged();
}
