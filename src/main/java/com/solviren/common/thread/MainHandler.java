package com.solviren.common.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler of the main thread.
 */
public final class MainHandler {
    private MainHandler() {
    }

    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
