package com.bridera.pluginmaster.host.notify;

import android.os.Binder;

/**
 * The binder of the host's notification server. It carries no calls: the locker binds it to keep
 * the host's notification side running, and the host hands its notifications to the locker
 * itself.
 */
class NotificationBinder extends Binder {
	final NotificationHostServerService service;

	NotificationBinder(NotificationHostServerService service) {
		this.service = service;
	}
}
