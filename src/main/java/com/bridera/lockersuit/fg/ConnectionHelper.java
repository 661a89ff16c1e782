package com.bridera.lockersuit.fg;

import android.os.RemoteException;

import com.bridera.ipc.RemoteCallback;

/**
 * Keeps the background process's callback: the first one starts the foreground's app set-up, and
 * a death of its process reaches the service as binderDied.
 */
class ConnectionHelper {
	final LockerForegroundService service;
	private boolean appInitialized = false;

	ConnectionHelper(LockerForegroundService service) {
		this.service = service;
	}

	void attach(RemoteCallback callback) {
		RemoteCallback old = service.remoteCallback;
		if (old != null && old != callback) {
			try {
				old.asBinder().unlinkToDeath(service, 0);
			} catch (Exception e) {
			}
		}
		service.remoteCallback = callback;
		ForegroundServiceProxy.getInstance().setCallback(callback);
		if (callback == null) {
			return;
		}
		try {
			callback.asBinder().linkToDeath(service, 0);
		} catch (RemoteException e) {
			service.handler.sendEmptyMessage(4);
			return;
		}
		if (!appInitialized) {
			appInitialized = true;
			service.initApp();
		}
	}
}
