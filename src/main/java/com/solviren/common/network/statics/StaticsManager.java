package com.solviren.common.network.statics;

import JceStruct.Feature.OtherInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the statistics features that wait for sending, and sends them through the running
 * statistics service's callback.
 */
public final class StaticsManager {
    private static final StaticsManager instance = new StaticsManager();

    private final List pending = new ArrayList();
    private StaticsSendCallback callback;

    private StaticsManager() {
    }

    public static StaticsManager getInstance() {
        return instance;
    }

    synchronized void setSendCallback(StaticsSendCallback callback) {
        this.callback = callback;
    }

    /** Sends the waiting features; they are dropped once the callback took them. */
    public synchronized boolean flushPending() {
        if (callback == null || pending.isEmpty())
            return false;
        if (!callback.send(new ArrayList(pending), new OtherInfo()))
            return false;
        pending.clear();
        return true;
    }
}
