package com.bridera.lockersuit.notify;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bridera.lockersuit.bg.LockerBGService;
import com.bridera.lockersuit.utils.CommonUtils;

/**
 * The background service's binding to the host's notification server
 * (NotificationHostServerService), which hands the host's notifications to the locker.
 */
public class HostServiceConnection implements ServiceConnection {
	final LockerBGService service;
	IBinder hostBinder;

	public HostServiceConnection(LockerBGService service) {
		this.service = service;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		hostBinder = binder;
		CommonUtils.log("HostServiceConnection", "host notification server connected: " + name);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		hostBinder = null;
	}
}
