package com.bridera.lockercommon.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

/**
 * Shows and closes the lock screen (LockerMainActivity) in the foreground process, and keeps
 * whether it is showing in a preference file that the background process reads too.
 */
public class LockerManager {
	private static final String PREFS = "locker_manager";
	private static final String KEY_SHOWING = "locker_showing";
	private static LockerManager instance;

	private Context context;
	private WeakReference<Activity> locker;

	public static synchronized LockerManager getInstance() {
		if (instance == null) {
			instance = new LockerManager();
		}
		return instance;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_MULTI_PROCESS);
	}

	public static boolean isShowing(Context context) {
		return context != null && prefs(context).getBoolean(KEY_SHOWING, false);
	}

	/** Starts the lock screen with the extras of the request (scenario, start time, page). */
	public void start(Context context, Intent request) {
		this.context = context.getApplicationContext();
		Intent intent = new Intent();
		intent.setClassName(context, "com.bridera.lockersuit.ui.LockerMainActivity");
		if (request != null && request.getExtras() != null) {
			intent.putExtras(request.getExtras());
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * The lock screen came up: it registers here, so stop can close it, and it counts as showing
	 * until it goes.
	 */
	public void attach(Activity activity) {
		context = activity.getApplicationContext();
		locker = new WeakReference<Activity>(activity);
		prefs(context).edit().putBoolean(KEY_SHOWING, true).commit();
	}

	/** The lock screen went away. */
	public void onClosed() {
		locker = null;
		if (context != null) {
			prefs(context).edit().putBoolean(KEY_SHOWING, false).commit();
		}
	}

	public void stop() {
		Activity activity = locker != null ? locker.get() : null;
		if (activity != null && !activity.isFinishing()) {
			activity.finish();
		}
		onClosed();
	}
}
