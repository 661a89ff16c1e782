package com.solviren.masterlib.notifyclean.ui;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs a box list's one-tap cleanup: the list's own cleanup work starts once at a time and the
 * controller counts as running from start until the work calls finish.
 */
public class BoxCleanupController {
    private final Runnable cleanup;
    private final AtomicBoolean running = new AtomicBoolean(false);

    public BoxCleanupController(Runnable cleanup) {
        this.cleanup = cleanup;
    }

    public boolean isRunning() {
        return running.get();
    }

    /** A start while a cleanup runs is ignored. */
    public void start() {
        if (running.compareAndSet(false, true)) {
            cleanup.run();
        }
    }

    public void finish() {
        running.set(false);
    }
}
