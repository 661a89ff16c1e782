package com.solviren.masterlib.notifycenter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

final class HideResultTask implements Runnable {
    final AtomicBoolean result;
    final CountDownLatch latch;

    HideResultTask(AtomicBoolean atomicBoolean, CountDownLatch countDownLatch) {
        this.result = atomicBoolean;
        this.latch = countDownLatch;
    }

    @Override
    public void run() {
        // The result is set before countDown, so a waiter released by the latch always reads the
        // final value.
        this.result.set(NotifyCenterManager.hideLayout());
        this.latch.countDown();
    }
}
