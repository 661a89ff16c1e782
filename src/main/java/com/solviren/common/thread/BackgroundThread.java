package com.solviren.common.thread;

/**
 * Runs work off the main thread, on BackgroundExecutor.
 */
public final class BackgroundThread {
    private BackgroundThread() {
    }

    public static void execute(Runnable r) {
        BackgroundExecutor.execute(r);
    }
}
