package com.solviren.common.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's pool of background threads.
 */
public final class BackgroundExecutor {
    private static final AtomicInteger count = new AtomicInteger();
    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "BackgroundExecutor-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private BackgroundExecutor() {
    }

    public static void execute(Runnable r) {
        executor.execute(r);
    }
}
