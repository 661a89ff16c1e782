package com.bridera.lockersuit.bg.event;

import android.os.Bundle;
import android.os.RemoteException;

import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.bg.RemoteCallProxy;

/**
 * Hands a numbered event of the background process (e.g. 4001, time to update the news) to the
 * foreground process; one that cannot be delivered is logged and dropped.
 */
public class EventDispatcher {
	private static EventDispatcher instance;

	public static synchronized EventDispatcher getInstance() {
		if (instance == null) {
			instance = new EventDispatcher();
		}
		return instance;
	}

	public void sendEvent(int event, Bundle inData, Bundle outData, Bundle extra) {
		try {
			RemoteCallProxy.getInstance(GlobalConfig.getContext()).callRemote(event,
					inData != null ? inData : new Bundle(), outData != null ? outData : new Bundle(), extra);
		} catch (RemoteException e) {
			LockerLog.warn("EventDispatcher", "event " + event + " not delivered: " + e);
		}
	}
}
