/*
 * Posts one shared refresh task on BackgroundRunner after a delay, and cancels it. Because the
 * same Runnable is reused, cancel removes any refresh posted here that is still waiting.
 */
package com.solviren.masterlib.notifycenter.notifydex.scheduler;

import com.solviren.common.thread.BackgroundRunner;

public final class DelayedRefresh {
    private static final Runnable refreshTask = new RefreshRunnable();

    public static void postDelayed(long millis) {
        BackgroundRunner.postDelayed(refreshTask, millis);
    }

    public static void cancel() {
        BackgroundRunner.removeCallbacks(refreshTask);
    }
}
