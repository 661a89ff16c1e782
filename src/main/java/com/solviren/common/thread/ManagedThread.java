package com.solviren.common.thread;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A reusable piece of background work: each startThread runs it once more on a thread of its
 * own. Subclasses override run() or, to read the start arguments, run(ThreadArgs).
 */
public class ManagedThread implements Runnable {
    private int running;

    /** Runs the work on a new thread, with no arguments. */
    public void startThread() {
        startThread(new Object[0]);
    }

    /** Runs the work on a new thread; run(ThreadArgs) gets the given arguments. */
    public void startThread(Object... args) {
        final ThreadArgs threadArgs = new ThreadArgs(new ArrayList<Object>(Arrays.asList(args == null ? new Object[0] : args)));
        synchronized (this) {
            running++;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ManagedThread.this.run(threadArgs);
                } finally {
                    synchronized (ManagedThread.this) {
                        running--;
                    }
                }
            }
        }, getClass().getSimpleName());
        thread.start();
    }

    /** True while a started run has not ended. */
    public synchronized boolean isRunning() {
        return running > 0;
    }

    /** The work, with the arguments given to startThread; by default run(). */
    public void run(ThreadArgs args) {
        run();
    }

    @Override
    public void run() {
    }
}
