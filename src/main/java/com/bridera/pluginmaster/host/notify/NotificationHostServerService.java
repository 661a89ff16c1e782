/*
 * Bound service whose onCreate builds one NotificationBinder around the service and keeps the
 * KmAccessNotification singleton and the application context; onBind returns that same binder for
 * every Intent, so all clients share it.
 */
package com.bridera.pluginmaster.host.notify;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.solviren.kingmaster.toolbox.accessibility.extras.KmAccessNotification;

public class NotificationHostServerService extends Service {
	public static final String TAG = NotificationHostServerService.class.getSimpleName();
	KmAccessNotification accessNotification;
	private NotificationBinder binder;
	private Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		accessNotification = KmAccessNotification.getInstance();
		binder = new NotificationBinder(this);
		appContext = getApplicationContext();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

}
