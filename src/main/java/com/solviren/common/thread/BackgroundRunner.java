package com.solviren.common.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread, in the order it is posted.
 */
public final class BackgroundRunner {
    private static Handler handler;

    private BackgroundRunner() {
    }

    private static synchronized Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper())
            handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public static boolean post(Runnable r) {
        return handler().post(r);
    }

    public static boolean execute(Runnable r) {
        return post(r);
    }

    public static boolean postDelayed(Runnable r, long delayMillis) {
        return handler().postDelayed(r, delayMillis);
    }

    public static boolean runDelayed(Runnable r, long delayMillis) {
        return postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        handler().removeCallbacks(r);
    }

    public static void remove(Runnable r) {
        removeCallbacks(r);
    }

    public static void cancel(Runnable r) {
        removeCallbacks(r);
    }
}
