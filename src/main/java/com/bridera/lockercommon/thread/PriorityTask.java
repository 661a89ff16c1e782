/*
 * Wraps a runnable with a priority and a log tag so the pool's priority queue can order it.
 */
package com.bridera.lockercommon.thread;

import com.bridera.lockercommon.util.LockerLog;

class PriorityTask implements Comparable, java.lang.Runnable {
    final ThreadPoolManager owner;

    private int priority; // 0是默认级别
    private String tag;
    private Runnable runnable;

    @Override
    public int compareTo(Object another) {  
        return comparePriority((PriorityTask)another);  
    }  
    
    public PriorityTask(ThreadPoolManager owner, Runnable r, int prio, String tag) {
        this.owner = owner;
        this.runnable = r;
        this.priority = prio;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (runnable != null) {
			LockerLog.info("ThreadPoolManager", "PiRunnable start , tag : "
					+ tag);
			// An exception skips the end log and reaches the pool's afterExecute.
			runnable.run();
			LockerLog.info("ThreadPoolManager", "PiRunnable end , tag : " + tag);
        }
    }

    public int comparePriority(PriorityTask t) {
        // Larger priority sorts first: this at 5 against 0 gives 0 - 5 = -5, which places this one
        // ahead.
        return t.priority - priority;
    }
}
