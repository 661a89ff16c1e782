/*
 * Does for interface g what MainThreadCallback does for h: each of the four calls is posted to a
 * main-looper Handler as a runnable that invokes the same method on delegate, in call order.
 */
package com.solviren.master.trash;

import android.os.Handler;
import android.os.Looper;

public class MainThreadCleanCallback implements newpackage.tmsdk.fg.module.cleanV2.g {
    private Handler mainHandler;

    /**
     * Package-private so the posted Clean*Runnable classes can read it.
     */
    newpackage.tmsdk.fg.module.cleanV2.g delegate;

    public MainThreadCleanCallback(newpackage.tmsdk.fg.module.cleanV2.g listener) {
        this.delegate = listener;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void a() {
        mainHandler.post(new CleanStartRunnable(this));
    }

    @Override
    public void a(int progress, String path) {
        mainHandler.post(new CleanProgressRunnable(this, progress, path));
    }

    @Override
    public void b() {
        mainHandler.post(new CleanFinishRunnable(this));
    }

    @Override
    public void c() {
        mainHandler.post(new CleanCancelRunnable(this));
    }
}
