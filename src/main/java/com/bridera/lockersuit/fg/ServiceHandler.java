package com.bridera.lockersuit.fg;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread messages of the foreground service: 2 quits it, 4 drops the link to a background
 * process that died.
 */
class ServiceHandler extends Handler {
	final LockerForegroundService service;

	ServiceHandler(LockerForegroundService service) {
		super(Looper.getMainLooper());
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			service.stopSelf();
			break;
		case 4:
			service.connectionService.attach(null);
			break;
		}
	}
}
