package com.solviren.common.thread;

/**
 * Runs work off the main thread, on BackgroundExecutor.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void post(Runnable r) {
        BackgroundExecutor.execute(r);
    }
}
