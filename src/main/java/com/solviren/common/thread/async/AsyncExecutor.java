package com.solviren.common.thread.async;

import com.solviren.common.thread.BackgroundExecutor;

/**
 * Runs work off the main thread, on BackgroundExecutor.
 */
public final class AsyncExecutor {
    private AsyncExecutor() {
    }

    public static void execute(Runnable r) {
        BackgroundExecutor.execute(r);
    }
}
