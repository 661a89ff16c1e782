package com.bridera.lockersuit.bg;

import android.content.ComponentName;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.service.notification.NotificationListenerService;

import com.bridera.lockersuit.utils.CommonUtils;

/**
 * Watches the notification-access setting: once the user grants the access, the locker's
 * notification listener is asked to connect.
 */
class LockerObserver extends ContentObserver {
	final LockerBGService service;

	LockerObserver(LockerBGService service, Handler handler) {
		super(handler);
		this.service = service;
	}

	@Override
	public void onChange(boolean selfChange) {
		boolean enabled = CommonUtils.isNoticeAccessEnabled(service);
		CommonUtils.log("LockerBGService", "notification access: " + enabled);
		if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			NotificationListenerService.requestRebind(new ComponentName(service,
					"com.bridera.lockersuit.notification.LockerNotificationService"));
		}
	}
}
