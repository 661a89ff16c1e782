// Stand-in for TMS SDK plumbing (Tencent, renamed; no registry serves it), written from its callers.
package newpackage.com.tmsdk.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the SDK's background tasks on a shared pool of daemon threads.
 */
public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "tms-task");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /** name is for the log only and may be null. */
    public void execute(Runnable task, String name) {
        pool.execute(task);
    }
}
