package com.bridera.lockercommon.thread;

/**
 * Runs the locker's server requests and other slow loads off the main thread, on the shared pool.
 */
public class NetworkRequestManager {
	private static NetworkRequestManager instance;

	public static synchronized NetworkRequestManager getInstance() {
		if (instance == null) {
			instance = new NetworkRequestManager();
		}
		return instance;
	}

	public void execute(Runnable task, String tag) {
		ThreadPoolManager.getInstance().addTask(task, tag);
	}

	public void request(Runnable task, String tag) {
		execute(task, tag);
	}
}
