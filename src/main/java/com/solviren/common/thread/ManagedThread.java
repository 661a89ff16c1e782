package com.solviren.common.thread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        startThread(new ArrayList<Object>(Arrays.asList(args == null ? new Object[0] : args)));
    }

    /** Runs the work on a new thread; the list is the arguments that run(ThreadArgs) gets. */
    public void startThread(List args) {
        final ThreadArgs threadArgs = new ThreadArgs(args);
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

    /** As startThread(List); with single set, nothing starts while a run is still going. */
    public synchronized void startThread(List args, boolean single) {
        if (single && isRunning())
            return;
        startThread(args);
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
