package com.bridera.lockerexternal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;

import com.bridera.lockercommon.net.tips.TipsCallback;
import com.bridera.lockercommon.thread.ThreadPoolManager;
import com.bridera.lockerexternal.coexist.CoexistFileStore;

/**
 * Process-wide singleton, lazily created.
 */
public class TipsManager {
	private static TipsManager instance = null;
	Context context;
	private OnUpdateListener listener;
	private boolean isRegistered = false;
	private boolean isFetching = false;
	Handler mainHandler = new Handler(Looper.getMainLooper());
	private FileObserver fileObserver = new CoexistFileObserver(this, CoexistFileStore.coexistListFile);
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
	 * Does nothing when no listener is set; the caller's thread runs onUpdate.
	 */
	public void notifyListener() {
		if (this.listener != null)
			this.listener.onUpdate();
	}

	/**
	 * The fetch runs on the pool, never on the caller's thread, so it is safe to call from a
	 * receiver or the main thread.
	 */
	final void fetchTips() {
		ThreadPoolManager.getInstance().addTask(new FetchTipsTask(this), "TipsManager_fetch_tips");
	}
}
