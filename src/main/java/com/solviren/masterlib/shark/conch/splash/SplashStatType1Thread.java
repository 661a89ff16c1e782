/*
 * Sends one type 1 statistic under id 180424 as eight strings. They hold the type, the action id
 * in the second slot, four zeros, then the task id and sequence number.
 */
package com.solviren.masterlib.shark.conch.splash;

import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.helper.SuiReporter;

class SplashStatType1Thread extends ManagedThread {
    final SplashStatReporter owner;
    final int actionId;
    final long taskId;
    final int seqNo;

    SplashStatType1Thread(SplashStatReporter owner, int actionId, long taskId, int seqNo) {
        this.owner = owner;
        this.actionId = actionId;
        this.taskId = taskId;
        this.seqNo = seqNo;
    }

    @Override
    public void run() {
        SuiReporter.reportSui(180424, new String[] { String.valueOf(1), String.valueOf(actionId), "0", "0", "0", "0", String.valueOf(taskId), String.valueOf(seqNo) });
    }
}
