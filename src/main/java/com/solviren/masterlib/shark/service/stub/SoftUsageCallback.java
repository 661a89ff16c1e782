/*
 * Records the outcome of a blocking usage report: onResult stores whether an answer with retCode 0
 * arrived, then releases the waiting thread.
 */
package com.solviren.masterlib.shark.service.stub;

import JceStruct.Feature.SCFeature;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

final class SoftUsageCallback extends SharkProcCallbackStub {
    final AtomicBoolean success;
    final CountDownLatch latch;

    SoftUsageCallback(AtomicBoolean success, CountDownLatch latch) {
        this.success = success;
        this.latch = latch;
    }

    @Override
    public void onResult(Bundle bundle, int errCode, int retCode) {
        try {
            SCFeature scFeature = (SCFeature) bundle.getSerializable("key_sc_softusage_report");
            success.set(scFeature != null && scFeature.retCode == 0);
        } catch (Exception e) {
        } finally {
            // Counting down in finally releases the waiter even if reading the bundle throws; in
            // that case the flag stays false.
            latch.countDown();
        }
    }
}
