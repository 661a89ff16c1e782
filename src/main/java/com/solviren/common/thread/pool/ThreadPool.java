package com.solviren.common.thread.pool;

import com.solviren.common.thread.BackgroundExecutor;

/**
 * Runs work off the main thread, on BackgroundExecutor.
 */
public final class ThreadPool {
    private ThreadPool() {
    }

    public static void execute(Runnable r) {
        BackgroundExecutor.execute(r);
    }
}
