/*
 * Gives each splash statistic kind its own entry point. Each call builds a new SplashStatType
 * thread object carrying the action id, task id and sequence number, and starts it with
 * startThread. reportEvent uses type 1, reportStartEvent 2, reportClickEvent 3, reportSkipEvent 5
 * and reportFailEvent 6.
 */
package com.solviren.masterlib.shark.conch.splash;

public class SplashStatReporter {
    SplashStatReporter() {
    }

    public static SplashStatReporter getInstance() {
        return SplashStatReporterHolder.instance;
    }

    public void reportEvent(int actionId, long taskID, int seq) {
        new SplashStatType1Thread(this, actionId, taskID, seq).startThread();
    }

    public void reportStartEvent(long taskID, int seq) {
        new SplashStatType2Thread(this, taskID, seq).startThread();
    }

    public void reportClickEvent(int actionId, long taskID, int seq) {
        new SplashStatType3Thread(this, actionId, taskID, seq).startThread();
    }

    public void reportSkipEvent(int actionId, long taskID, int seq) {
        new SplashStatType5Thread(this, actionId, taskID, seq).startThread();
    }

    public void reportFailEvent(int actionId, long taskID, int seq) {
        new SplashStatType6Thread(this, actionId, taskID, seq).startThread();
    }
}
