/*
 * Sends one type 2 statistic under id 180424 with no action id. The eight strings hold the type,
 * five zeros, then the task id and sequence number.
 */
package com.solviren.masterlib.shark.conch.splash;

import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.helper.SuiReporter;

class SplashStatType2Thread extends ManagedThread {
    final SplashStatReporter owner;
    final long taskId;
    final int seqNo;

    SplashStatType2Thread(SplashStatReporter owner, long taskId, int seqNo) {
        this.owner = owner;
        this.taskId = taskId;
        this.seqNo = seqNo;
    }

    @Override
    public void run() {
        SuiReporter.reportSui(180424, new String[] { String.valueOf(2), "0", "0", "0", "0", "0", String.valueOf(taskId), String.valueOf(seqNo) });
    }
}
