/*
 * ThreadPoolExecutor that creates its threads through PoolThreadFactory and reports each task's
 * start and end to an optional TaskListener. The callbacks run on the worker thread around each
 * task.
 */
package com.bridera.lockercommon.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PiThreadPool extends ThreadPoolExecutor {

    private TaskListener listener = null;
    
    public PiThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
    
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, new PoolThreadFactory(), handler );
    }
    
    public void setListener(TaskListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void execute(Runnable task) {
        // An InternalError from the base execute is caught and ignored, so the caller sees no
        // exception.
        try {
            super.execute(task);
        } catch (InternalError e) {
        }
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        if (listener != null) {
            listener.onTaskStart(t, r);
        }
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (listener != null) {
            // t is the exception the task threw, or null when it completed normally.
            listener.onTaskEnd(r, t);
        }
    }


}
