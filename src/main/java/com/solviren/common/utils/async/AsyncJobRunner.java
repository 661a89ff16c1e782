package com.solviren.common.utils.async;

import com.solviren.common.thread.BackgroundExecutor;

import java.util.ArrayList;

/**
 * Runs jobs on a background thread.
 */
public final class AsyncJobRunner {
    private AsyncJobRunner() {
    }

    public static void run(final AsyncJob job) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                job.doWork(new ArrayList());
            }
        });
    }
}
