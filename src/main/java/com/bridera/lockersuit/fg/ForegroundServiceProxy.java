package com.bridera.lockersuit.fg;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.bridera.ipc.RemoteCallback;

/**
 * The foreground process's way to the background process: numbered calls over the callback that
 * the background handed to LockerForegroundService. Without one the call fails with a
 * RemoteException.
 */
public class ForegroundServiceProxy {
	private static ForegroundServiceProxy instance;
	private volatile RemoteCallback callback;

	public static synchronized ForegroundServiceProxy getInstance() {
		if (instance == null) {
			instance = new ForegroundServiceProxy();
		}
		return instance;
	}

	void setCallback(RemoteCallback callback) {
		this.callback = callback;
	}

	public void callRemote(int event, Bundle inData, Bundle outData, Bundle extra) throws RemoteException {
		RemoteCallback target = callback;
		if (target == null) {
			throw new RemoteException("background process not connected");
		}
		target.callRemote(event, inData, outData, extra);
	}

	/** A call that the background answers later, through the callback's callRemote. */
	public void send(int event, Bundle inData, Bundle outData, IBinder callback) throws RemoteException {
		Bundle extra = new Bundle();
		extra.putBinder("callback", callback);
		callRemote(event, inData, outData, extra);
	}
}
