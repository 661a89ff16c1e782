/*
 * Exposes thread-pool operations as a manager. init creates and initializes a ThreadPoolManager
 * and registers it through setImpl. Every other method forwards to that manager, passing false and
 * null as the two trailing arguments. init must run before execute, post or newHandlerThread,
 * because the executor field is null until then.
 */
package newpackage.tmsdk.common.module.executor;

import android.content.Context;
import android.os.HandlerThread;

import newpackage.com.tmsdk.common.threading.pool.ThreadPoolManager;
import newpackage.pelmelix.common.manager.BaseManager;

public class ThreadPoolImpl extends BaseManager implements ThreadService {
	private ThreadPoolManager executor;

	@Override
	public void init(Context context) {
		executor = new ThreadPoolManager();
		executor.init(context);

		setImpl(executor);
	}

	public void execute(Runnable runnable, String name, long timeoutMillis) {
		executor.execute(runnable, name, timeoutMillis, false, null);
	}

	public void post(Runnable runnable, String name, long delayMillis) {
		executor.post(runnable, name, delayMillis, false, null);
	}

	public HandlerThread newHandlerThread(String name, int threadPriority,
			long timeoutMillis) {
		return executor.newHandlerThread(name, threadPriority, timeoutMillis);
	}
}
