package com.solviren.common.thread;

/**
 * Posts work to the main thread.
 */
public final class UiThread {
    private UiThread() {
    }

    public static void post(Runnable r) {
        BackgroundRunner.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        BackgroundRunner.postDelayed(r, delayMillis);
    }
}
