/*
 * Callbacks fired on the worker thread before and after each pool task.
 */
package com.bridera.lockercommon.thread;

public interface TaskListener
{
    public void onTaskStart(Thread thread, Runnable task);
    public void onTaskEnd(Runnable r, Throwable t);

}
