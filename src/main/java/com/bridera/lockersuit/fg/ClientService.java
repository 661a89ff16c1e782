package com.bridera.lockersuit.fg;

import android.content.Intent;
import android.os.Bundle;

import com.bridera.lockercommon.manager.LockerManager;
import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockersuit.eventcenter.news.NewsProvider;
import com.bridera.lockersuit.notification.NotificationCache;
import com.bridera.lockersuit.notification.NotificationInfo;
import com.bridera.lockersuit.utils.PackageFilter;

/**
 * Carries out in the foreground process what the background asks for: the lock screen, its
 * weather page, the settings and the preview.
 */
class ClientService {
	private static final String TAG = "ClientService";
	final LockerForegroundService service;

	ClientService(LockerForegroundService service) {
		this.service = service;
	}

	void handleIntent(Intent intent) {
		String action = intent == null ? null : intent.getAction();
		if (action == null) {
			return;
		}
		if (action.equals("com.bridera.lockersuit.bg.START_FLOAT_LOCKER")) {
			LockerManager.getInstance().start(service, intent);
		} else if (action.equals("com.bridera.lockersuit.bg.ACTION_OPEN_WEATHER_DETAIL")) {
			Intent page = new Intent(intent);
			page.putExtra("locker_page", 2);
			LockerManager.getInstance().start(service, page);
		} else if (action.equals("com.bridera.lockersuit.bg.START_SETTINGS")) {
			startActivity(intent, "com.bridera.lockersuit.ui.LockerSettingsActivity");
		} else if (action.equals("com.bridera.lockersuit.bg.START_PREVIEW")) {
			startActivity(intent, "com.bridera.lockersuit.ui.LockerPreviewActivity");
		}
	}

	private void startActivity(Intent from, String className) {
		Intent intent = new Intent();
		intent.setClassName(service, className);
		if (from.getExtras() != null) {
			intent.putExtras(from.getExtras());
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		service.startActivity(intent);
	}

	/**
	 * Events from the background process: 2001 a host notification posted (listed unless its app
	 * is muted), 2002 one removed (by its key), 4001 the news timer (the news server is asked).
	 */
	void onEvent(int event, Bundle inData, Bundle outData) {
		LockerLog.debug(TAG, "event " + event);
		NotificationCache cache = NotificationCache.getInstance(service);
		if (event == 2001) {
			NotificationInfo info = inData.getParcelable("msg_info");
			if (info == null || !PackageFilter.getInstance().isEnabled(info.pkgName, "true")) {
				return;
			}
			int index = cache.indexOf(info.key);
			if (index != -1) {
				cache.replace(index, info);
			} else {
				cache.add(info);
			}
		} else if (event == 2002) {
			NotificationInfo gone = new NotificationInfo();
			gone.key = String.valueOf(inData.getCharSequence("sbn_key"));
			cache.remove(gone);
		} else if (event == 4001) {
			NewsProvider.getLoader().requestNews(null, 0, null);
		}
	}
}
