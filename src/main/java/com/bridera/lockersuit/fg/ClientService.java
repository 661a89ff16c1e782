package com.bridera.lockersuit.fg;

import android.content.Intent;
import android.os.Bundle;

import com.bridera.lockercommon.manager.LockerManager;
import com.bridera.lockercommon.util.LockerLog;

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

	/** Events 2001 (posted notification) and 2002 (removed) from the background process. */
	void onEvent(int event, Bundle inData, Bundle outData) {
		LockerLog.debug(TAG, "event " + event);
	}
}
