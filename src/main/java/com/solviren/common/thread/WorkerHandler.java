package com.solviren.common.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One worker thread that runs posted work in order.
 */
public final class WorkerHandler {
    private static Handler handler;

    private WorkerHandler() {
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("WorkerHandler");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void post(Runnable r) {
        handler().post(r);
    }
}
