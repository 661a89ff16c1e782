/*
 * A HandlerThread that reports its lifecycle to a ThreadLifecycleListener taken once from
 * ThreadTracker and cached. onStart fires before the thread launches, and onRunBegin and onRunEnd
 * bracket the looper loop on the new thread. The timeout is only stored, for getTimeout().
 */
package newpackage.tmsdk.common.module.executor;

import android.os.HandlerThread;

import newpackage.com.tmsdk.common.threading.pool.ThreadLifecycleListener;
import newpackage.com.tmsdk.common.threading.pool.ThreadTracker;

public class ExecutorHandlerThread extends HandlerThread {
	private long timeout;
	private ThreadLifecycleListener executor;

	public ExecutorHandlerThread(String name, int priority, long timeout) {
		super(name, priority);
		this.timeout = timeout;
	}

	@Override
	public synchronized void start() {
		getExecutor().onStart(this, null);
		super.start();
	}

	@Override
	public void run() {
		getExecutor().onRunBegin(this, null);
		super.run();
		// Runs only after the looper quits, since super.run() loops until then.
		getExecutor().onRunEnd(this, null);
	}

	public long getTimeout() {
		return timeout;
	}

	private ThreadLifecycleListener getExecutor() {
		if (executor == null) {
			executor = ThreadTracker.getListener();
		}
		return executor;
	}
}
