package com.bridera.lockersuit.bg;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.bridera.ipc.ForegroundService;
import com.bridera.ipc.ForegroundServiceStub;
import com.bridera.ipc.RemoteCallback;
import com.bridera.lockercommon.thread.ThreadPoolManager;
import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockersuit.fg.LockerForegroundService;

import java.util.ArrayList;
import java.util.List;

/**
 * The background process's link to LockerForegroundService. Intents and events sent before the
 * binding is up wait and go out on connect (an event's out bundle stays empty then). The background's
 * callback answers the foreground's cloud-value calls (9003 to 9006) from CloudCmdProvider.
 */
public class RemoteCallProxy implements ServiceConnection {
	private static final String TAG = "RemoteCallProxy";
	private static RemoteCallProxy instance;

	private final Context context;
	private ForegroundService remote;
	private boolean bound = false;
	private final List<Intent> pending = new ArrayList<Intent>();
	private final List<Object[]> pendingEvents = new ArrayList<Object[]>();

	private final RemoteCallback.Stub callback = new RemoteCallback.Stub() {
		@Override
		public void onForceQuit() {
			release();
		}

		@Override
		public void callRemote(int event, Bundle inData, Bundle outData, Bundle extra) {
			answer(event, inData, outData, extra);
		}
	};

	private RemoteCallProxy(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized RemoteCallProxy getInstance(Context context) {
		if (instance == null) {
			instance = new RemoteCallProxy(context);
		}
		return instance;
	}

	private synchronized void bind() {
		if (bound) {
			return;
		}
		Intent intent = new Intent(context, LockerForegroundService.class);
		bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
	}

	public void startLocker(Intent intent) throws RemoteException {
		handleIntent(intent);
	}

	public void handleIntent(Intent intent) throws RemoteException {
		ForegroundService target;
		synchronized (this) {
			target = remote;
			if (target == null) {
				pending.add(intent);
			}
		}
		if (target == null) {
			bind();
		} else {
			target.handleIntent(intent);
		}
	}

	public void callRemote(int event, Bundle inData, Bundle outData, Bundle extra) throws RemoteException {
		ForegroundService target;
		synchronized (this) {
			target = remote;
			if (target == null) {
				pendingEvents.add(new Object[] { event, inData, outData, extra });
			}
		}
		if (target == null) {
			bind();
		} else {
			target.callRemote(event, inData, outData, extra);
		}
	}

	public synchronized void rebind() {
		release();
		bind();
	}

	public synchronized void release() {
		if (bound) {
			try {
				context.unbindService(this);
			} catch (Exception e) {
			}
		}
		bound = false;
		remote = null;
	}

	/**
	 * Cloud values live in this (background) process, and the weather cities are changed here:
	 * 4 adds the city searched for, 5 removes one, 6 chooses one; each answers through the
	 * caller's callback once done.
	 */
	final void answer(int event, Bundle inData, Bundle outData, Bundle extra) {
		if (event >= 4 && event <= 6) {
			ThreadPoolManager.getInstance().addTask(new CityTask(event, inData, extra), "RemoteCallProxy.city");
			return;
		}
		String key = inData.getString(CloudCmdProvider.BUNDLE_KEY);
		switch (event) {
		case 9003:
			outData.putBoolean(CloudCmdProvider.BUNDLE_KEY, CloudCmdProvider.getInstance().getBoolean(key,
					inData.getBoolean(CloudCmdProvider.BUNDLE_DEFAULT)));
			break;
		case 9004:
			outData.putString(CloudCmdProvider.BUNDLE_KEY, CloudCmdProvider.getInstance().getString(key, null));
			break;
		case 9005:
			CloudCmdProvider.getInstance().putBoolean(key, inData.getBoolean(CloudCmdProvider.BUNDLE_VALUE));
			break;
		case 9006:
			CloudCmdProvider.getInstance().putLong(key, inData.getLong(CloudCmdProvider.BUNDLE_VALUE));
			break;
		default:
			LockerLog.warn(TAG, "unknown call " + event);
		}
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		ForegroundService target = ForegroundServiceStub.asInterface(service);
		if (target == null) {
			return;
		}
		List<Intent> waiting;
		List<Object[]> events;
		synchronized (this) {
			remote = target;
			waiting = new ArrayList<Intent>(pending);
			pending.clear();
			events = new ArrayList<Object[]>(pendingEvents);
			pendingEvents.clear();
		}
		try {
			target.setCallback(callback);
			for (Intent intent : waiting) {
				target.handleIntent(intent);
			}
			for (Object[] e : events) {
				target.callRemote((Integer) e[0], (Bundle) e[1], (Bundle) e[2], (Bundle) e[3]);
			}
		} catch (RemoteException e) {
			LockerLog.warn(TAG, "foreground gone: " + e);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		synchronized (this) {
			remote = null;
		}
	}
}
