// Stand-in for the TMS SDK's thread pool (not served by any registry).
package newpackage.com.tmsdk.common.threading.pool;

import android.content.Context;
import android.os.HandlerThread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import newpackage.tmsdk.common.module.executor.ExecutorHandlerThread;

/**
 * Runs SDK tasks on a shared pool of daemon threads, each task under its given name and reported
 * to the ThreadTracker. The timeout is kept by handler threads only.
 */
public final class ThreadPoolManager {
    private ScheduledExecutorService pool;

    public void init(Context context) {
        pool = Executors.newScheduledThreadPool(2, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "tms-pool");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public void execute(Runnable runnable, String name, long timeoutMillis, boolean urgent, Object extra) {
        pool.execute(wrap(runnable, name, extra));
    }

    public void post(Runnable runnable, String name, long delayMillis, boolean urgent, Object extra) {
        pool.schedule(wrap(runnable, name, extra), delayMillis, TimeUnit.MILLISECONDS);
    }

    public HandlerThread newHandlerThread(String name, int priority, long timeoutMillis) {
        return new ExecutorHandlerThread(name, priority, timeoutMillis);
    }

    private static Runnable wrap(final Runnable runnable, final String name, final Object extra) {
        return new Runnable() {
            @Override
            public void run() {
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                if (name != null) {
                    thread.setName(name);
                }
                ThreadLifecycleListener listener = ThreadTracker.getListener();
                listener.onRunBegin(thread, extra);
                try {
                    runnable.run();
                } finally {
                    listener.onRunEnd(thread, extra);
                    thread.setName(oldName);
                }
            }
        };
    }
}
