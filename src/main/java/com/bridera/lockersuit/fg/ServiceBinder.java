package com.bridera.lockersuit.fg;

import android.content.Intent;
import android.os.Bundle;

import com.bridera.ipc.ForegroundServiceStub;
import com.bridera.ipc.RemoteCallback;

/**
 * The foreground service's binder: intents and events from the background process go to its
 * ClientService on the main thread, and the background's callback to its ConnectionHelper.
 */
class ServiceBinder extends ForegroundServiceStub {
	final LockerForegroundService service;

	ServiceBinder(LockerForegroundService service) {
		this.service = service;
	}

	@Override
	public void handleIntent(final Intent intent) {
		service.handler.post(new Runnable() {
			@Override
			public void run() {
				service.clientService.handleIntent(intent);
			}
		});
	}

	@Override
	public void callRemote(final int event, final Bundle inData, final Bundle outData, Bundle extra) {
		service.handler.post(new Runnable() {
			@Override
			public void run() {
				service.clientService.onEvent(event, inData, outData);
			}
		});
	}

	@Override
	public void setCallback(RemoteCallback callback) {
		service.connectionService.attach(callback);
	}
}
