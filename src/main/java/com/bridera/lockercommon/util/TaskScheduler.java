package com.bridera.lockercommon.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread that runs posted work in order.
 */
public class TaskScheduler {
	private static TaskScheduler instance;
	private final Handler handler;

	public static synchronized TaskScheduler getInstance() {
		if (instance == null) {
			instance = new TaskScheduler();
		}
		return instance;
	}

	private TaskScheduler() {
		HandlerThread thread = new HandlerThread("TaskScheduler");
		thread.start();
		handler = new Handler(thread.getLooper());
	}

	public void post(Runnable task) {
		handler.post(task);
	}
}
