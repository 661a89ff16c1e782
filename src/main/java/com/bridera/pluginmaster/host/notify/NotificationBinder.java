package com.bridera.pluginmaster.host.notify;

import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.bridera.remote.INotificationController;
import com.solviren.kingmaster.toolbox.accessibility.extras.KmAccessNotification;

/**
 * The binder of the host's notification server: the locker's handle on the host's notifications,
 * acting through the host's notification listener (nothing happens while it is not connected).
 */
class NotificationBinder extends INotificationController.Stub {
	final NotificationHostServerService service;

	NotificationBinder(NotificationHostServerService service) {
		this.service = service;
	}

	@Override
	public void clearAllNotifications() {
		cancel(null, null, 0, null);
	}

	@Override
	public void cancelNotification(String pkg, String tag, int id) {
		cancel(pkg, tag, id, null);
	}

	@Override
	public void cancelNotificationByKey(String key) {
		cancel(null, null, 0, key);
	}

	/** Cancels the clearable posted notifications that match: by key, by package, tag and id, or all. */
	private void cancel(String pkg, String tag, int id, String key) {
		StatusBarNotification[] posted = KmAccessNotification.getActiveNotifications();
		if (posted == null) {
			return;
		}
		for (StatusBarNotification sbn : posted) {
			boolean match = key != null ? key.equals(sbn.getKey())
					: pkg == null || (pkg.equals(sbn.getPackageName()) && TextUtils.equals(tag, sbn.getTag()) && id == sbn.getId());
			if (match && sbn.isClearable()) {
				KmAccessNotification.cacheNotification(sbn);
			}
		}
	}
}
