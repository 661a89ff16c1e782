/*
 * Process-wide singleton that keeps the coexist list fresh and tells one listener when it may have
 * changed. init wires three triggers: a daily alarm whose package-scoped broadcast reaches
 * DailyFetchReceiver, which queues FetchTipsTask on the thread pool; TipsListener, which saves
 * newer data and notifies when a fetch completes; and a FileObserver on the list's folder that
 * notifies on deletions through the main-thread Handler. The fetch path reads context, which only
 * init sets, so init must run before any fetch.
 */
package com.bridera.lockerexternal;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;

import com.bridera.lockercommon.net.tips.TipsCallback;
import com.bridera.lockercommon.net.request.CloudApi;
import com.bridera.lockercommon.thread.ThreadPoolManager;
import com.bridera.lockersuit.GlobalConfig;

import java.io.File;
import com.bridera.lockerexternal.coexist.CoexistFileStore;

public class TipsManager {
	static final String ACTION_DAILY_FETCH = "com.bridera.lockerexternal.DAILY_FETCH_COEXIST_LIST";
	private static TipsManager instance = null;
	Context context;
	private OnUpdateListener listener;
	private boolean isRegistered = false;
	private boolean isFetching = false;
	/**
	 * FileObserver delivers events on its own background thread; posting through this handler
	 * moves the notify and watch restart onto the main thread.
	 */
	Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Watches toprangeDir, the folder that holds coexistListFile.
	 */
	private FileObserver fileObserver = new CoexistFileObserver(this, CoexistFileStore.toprangeDir);
	private BroadcastReceiver dailyReceiver = new DailyFetchReceiver(this);
	TipsCallback tipsListener = new TipsListener(this);

	private TipsManager() {}

	public static synchronized TipsManager getInstance() {
		if (instance == null) {
			instance = new TipsManager();
		}
		return instance;
	}

	/**
	 * Starts the coexist list's upkeep once per process: the daily fetch broadcast, its receiver and
	 * the watch on the list file. Later calls only change the listener.
	 */
	public synchronized void init(Context context, OnUpdateListener listener) {
		this.listener = listener;
		if (isRegistered) {
			return;
		}
		// The application context is preferred so the singleton holds no short-lived component;
		// the given context is kept only when it has none.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		com.bridera.lockercommon.net.tips.TipsManager.getInstance().init(this.context,
				new CloudApi(GlobalConfig.createContextConfig(this.context)));
		IntentFilter filter = new IntentFilter(ACTION_DAILY_FETCH);
		// Android 13 and later require an export flag for runtime receivers; a not-exported
		// receiver still gets the alarm broadcast because its PendingIntent belongs to this app.
		if (Build.VERSION.SDK_INT >= 33) {
			this.context.registerReceiver(dailyReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.context.registerReceiver(dailyReceiver, filter);
		}
		// Set before the watch and alarm are started, so any later init only swaps the listener
		// and returns.
		isRegistered = true;
		// the watch is on the list's folder, so it attaches again after the list is deleted
		new File(CoexistFileStore.coexistListFile).getParentFile().mkdirs();
		fileObserver.startWatching();
		Intent daily = new Intent(ACTION_DAILY_FETCH).setPackage(this.context.getPackageName());
		// A fixed request code of 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent;
		// FLAG_IMMUTABLE is required on Android 12 and later.
		PendingIntent pi = PendingIntent.getBroadcast(this.context, 0, daily,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
		if (am != null) {
			// The first fire is one day from now, then about daily; RTC does not wake the device,
			// so a due fire waits until it is awake.
			am.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
					AlarmManager.INTERVAL_DAY, pi);
		}
	}

	public void notifyListener() {
		// listener is null until init has been called.
		if (this.listener != null)
			this.listener.onUpdate();
	}

	final void fetchTips() {
		// The fetch runs on the shared pool under this task name, not on the thread that delivered
		// the broadcast.
		ThreadPoolManager.getInstance().addTask(new FetchTipsTask(this), "TipsManager_fetch_tips");
	}
}
