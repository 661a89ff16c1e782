/*
 * Sends one type 5 statistic under id 180424. The action id sits in the fourth of eight slots,
 * after the type and two zeros, followed by two zeros, the task id and the sequence number.
 */
package com.solviren.masterlib.shark.conch.splash;

import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.helper.SuiReporter;

class SplashStatType5Thread extends ManagedThread {
    final SplashStatReporter owner;
    final int actionId;
    final long taskId;
    final int seqNo;

    SplashStatType5Thread(SplashStatReporter owner, int actionId, long taskId, int seqNo) {
        this.owner = owner;
        this.actionId = actionId;
        this.taskId = taskId;
        this.seqNo = seqNo;
    }

    @Override
    public void run() {
        SuiReporter.reportSui(180424, new String[] { String.valueOf(5), "0", "0", String.valueOf(actionId), "0", "0", String.valueOf(taskId), String.valueOf(seqNo) });
    }
}
