/*
 * Connection callback that stores the service binder in a shared reference and wakes the thread
 * blocked in await. The latch counts from one, so whichever callback comes first releases it;
 * later callbacks only update the reference.
 */
package com.solviren.masterlib.notifycenter.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

class ServiceWaiter implements ServiceConnection {
    private final AtomicReference binderHolder;
    private final CountDownLatch latch;

    ServiceWaiter(AtomicReference ref) {
        this.binderHolder = ref;
        this.latch = new CountDownLatch(1);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (this.binderHolder != null) {
            this.binderHolder.set(service);
        }
        this.latch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (this.binderHolder != null) {
            this.binderHolder.set(null);
        }
        this.latch.countDown();
    }

    // Blocks until the service connects or disconnects, at most 30 seconds.
    void await() {
        try {
            // Also returns on timeout or interrupt, so callers must check the reference rather
            // than assume a binder arrived.
            this.latch.await(30, TimeUnit.SECONDS);
        } catch (Throwable th) {
        }
    }
}
