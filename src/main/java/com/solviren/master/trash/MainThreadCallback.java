/*
 * Moves all six h callbacks onto the main thread. Each override wraps its arguments in a runnable
 * such as ForwardStartRunnable and posts it to a main-looper Handler. When run, the runnable calls
 * the same method on delegate. Because one Handler runs plain posts in order, the delegate sees
 * events in the order they arrived.
 */
package com.solviren.master.trash;

import android.os.Handler;
import android.os.Looper;

public class MainThreadCallback implements newpackage.tmsdk.fg.module.cleanV2.h {
    private Handler mainHandler;

    newpackage.tmsdk.fg.module.cleanV2.h delegate;

    public MainThreadCallback(newpackage.tmsdk.fg.module.cleanV2.h listener) {
        this.delegate = listener;
        // Binding to the main looper, not the current thread's, lets this wrapper be built on any
        // thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void a() {
        mainHandler.post(new ForwardStartRunnable(this));
    }

    @Override
    public void a(newpackage.tmsdk.fg.module.cleanV2.CleanItem ci) {
        // The value of e() is read now, on the caller's thread, and written into the item only
        // when the main thread runs the forwarder.
        long size = ci.e();
        mainHandler.post(new ForwardItemRunnable(this, ci, size));
    }

    @Override
    public void a(newpackage.tmsdk.fg.module.cleanV2.CleanResultSet listAllResult) {
        mainHandler.post(new ForwardResultRunnable(this, listAllResult));
    }

    @Override
    public void b(newpackage.tmsdk.fg.module.cleanV2.CleanResultSet listAllResult) {
        mainHandler.post(new ForwardCancelRunnable(this, listAllResult));
    }

    @Override
    public void a(int step, newpackage.tmsdk.fg.module.cleanV2.CleanResultSet listAllResult) {
        mainHandler.post(new ForwardProgressRunnable(this, step, listAllResult));
    }

    @Override
    public void a(String path, int state) {
        mainHandler.post(new ForwardErrorRunnable(this, path, state));
    }
}
