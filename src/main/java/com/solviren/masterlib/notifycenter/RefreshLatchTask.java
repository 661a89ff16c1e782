package com.solviren.masterlib.notifycenter;

import java.util.concurrent.CountDownLatch;

/**
 * Builds the shade's window again on the main thread, then releases the waiting refresh, also
 * when the build fails.
 */
final class RefreshLatchTask implements Runnable {
    final CountDownLatch latch;

    RefreshLatchTask(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public void run() {
        try {
            NotifyCenterManager.removeOverlayView();
            NotifyCenterManager.addOverlayView();
        } finally {
            this.latch.countDown();
        }
    }
}
