// Stand-in for the TMS SDK's thread tracker (not served by any registry).
package newpackage.com.tmsdk.common.threading.pool;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the SDK threads that have started and not yet ended, with the time each began to run.
 */
public final class ThreadTracker implements ThreadLifecycleListener {
    private static final ThreadTracker INSTANCE = new ThreadTracker();
    private final Map<Thread, Long> running = Collections.synchronizedMap(new WeakHashMap<Thread, Long>());

    public static ThreadLifecycleListener getListener() {
        return INSTANCE;
    }

    @Override
    public void onStart(Thread thread, Object extra) {
        running.put(thread, 0L);
    }

    @Override
    public void onRunBegin(Thread thread, Object extra) {
        running.put(thread, System.currentTimeMillis());
    }

    @Override
    public void onRunEnd(Thread thread, Object extra) {
        running.remove(thread);
    }
}
