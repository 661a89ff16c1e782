/*
 * Singleton task dispatcher built on PiThreadPool with a priority queue. addTask records a task as
 * pending and waiting, and a main-looper handler message calls executeNext. executeNext hands one
 * pending task to the executor. The pool's start and end callbacks then move the task to running
 * and finally remove it. All map changes happen while holding the executor's monitor. The core
 * pool size is raised on dispatch and dropped back to 1 once the pool drains.
 */
package com.bridera.lockercommon.thread;

import android.os.Handler;
import android.os.Looper;

import com.bridera.lockercommon.util.LockerLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager implements TaskListener {
	/**
	 * Unbounded despite the initial capacity of 5, so tasks are never rejected for space and the
	 * pool grows only through its core size.
	 */
	protected PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<Runnable>(5);
	/**
	 * The maps are keyed by the caller's runnable; adding the same runnable again replaces its
	 * earlier entry.
	 */
	protected HashMap<Runnable, Thread> threads = new HashMap<Runnable, Thread>();
	protected HashMap<Runnable, PriorityTask> pendingTasks = new HashMap<Runnable, PriorityTask>();
	protected HashMap<Runnable, PriorityTask> waitingTasks = new HashMap<Runnable, PriorityTask>();
	protected HashMap<Runnable, PriorityTask> runningTasks = new HashMap<Runnable, PriorityTask>();
	protected PiThreadPool executor = null;
	private volatile boolean paused = false;
	/**
	 * Read by PoolHandler to time out a pause.
	 */
	static long lastPauseTime = 0l;

	/**
	 * Bound to the main looper, so executeNext runs on the main thread.
	 */
	private Handler handler = new PoolHandler(this, Looper.getMainLooper());
	private int corePoolSize = calcCorePoolSize();

	private static ThreadPoolManager instance = null;

	public static synchronized ThreadPoolManager getInstance() {
		if (instance == null) {
			instance = new ThreadPoolManager();
		}

		return instance;
	}

	public ThreadPoolManager() {
		// A core size of 0 lets the pool idle with no threads; the 3-second keep-alive lets idle
		// threads beyond the core size exit.
		executor = new PiThreadPool(0, corePoolSize + 2, 3l, TimeUnit.SECONDS, queue, new ThreadPoolExecutor.CallerRunsPolicy());
		executor.setListener(this);
	}

	// 根据设备的状态，判断应该使用的pool size
	private int calcCorePoolSize() {
		// With 4 processors this gives 10 core threads and, with the +2 added elsewhere, a maximum
		// of 12.
		return Runtime.getRuntime().availableProcessors() * 2 + 2;
	}

	public void addTask(Runnable taskRunnable, String tag) {
		addTask(taskRunnable, 0, tag);
	}

	public void addTask(Runnable taskRunnable, int priority, String tag) {
		LockerLog.info("ThreadPoolManager", "PiRunnable addTask , tag : " + tag + " ,taskclassName : " + taskRunnable.getClass().getName());
		PriorityTask task = new PriorityTask(this, taskRunnable, priority, tag);
		synchronized (executor) {
			pendingTasks.put(taskRunnable, task);
			waitingTasks.put(taskRunnable, task);
			LockerLog.info("ThreadPoolManager", "add task, adding:" + pendingTasks.size() + ", waiting:" + waitingTasks.size());
			// Each add posts a trigger; PoolHandler collapses duplicates.
			handler.sendEmptyMessage(PoolHandler.MSG_EXCUTE_TASK);
		}
		LockerLog.info("ThreadPoolManager", "PiRunnable add success , tag : " + tag);
	}

	@Override
	public void onTaskStart(Thread thread, Runnable task) {
		synchronized (executor) {
			PriorityTask taskPri = null;
			// beforeExecute passes the PriorityTask itself, so matching by value finds the entry
			// to move from waiting to running.
			Obj: for (Iterator<Runnable> ite = waitingTasks.keySet().iterator(); ite.hasNext();) {
				Runnable key = ite.next();
				PriorityTask value = waitingTasks.get(key);
				if (value != null && value.equals(task)) {
					taskPri = waitingTasks.remove(key);
					runningTasks.put(key, taskPri);
					threads.put(key, thread);
					break Obj;
				}
			}
		}
	}

	@Override
	public void onTaskEnd(Runnable task, Throwable e) {
		synchronized (executor) {
			Obj: for (Iterator<Runnable> ite = runningTasks.keySet().iterator(); ite.hasNext();) {
				Runnable key = ite.next();
				PriorityTask value = runningTasks.get(key);
				if (value != null && value.equals(task)) {
					runningTasks.remove(key);
					threads.remove(key);
					break Obj;
				}
			}

			int acitveTaskCount = executor.getActiveCount();
			int queueTaskCount = executor.getQueue().size();
			int corePoolSize = executor.getCorePoolSize();
			LockerLog.info("ThreadPoolManager", "Pi Thread Pool - active:" + acitveTaskCount + ", queue:" + queueTaskCount + ", core" + corePoolSize);
			// The finishing task's thread still counts as active during afterExecute, so 1 active
			// with an empty queue means the pool has gone idle and the core size drops to 1.
			if (acitveTaskCount == 1 && queueTaskCount == 0 && corePoolSize > 1) {
				// 降低线程池的大小开支
				this.corePoolSize = calcCorePoolSize();
				executor.setCorePoolSize(1);
				executor.setMaximumPoolSize(this.corePoolSize + 2);
				LockerLog.info("ThreadPoolManager", "set core pool size(" + 0 + ") = " + executor.getCorePoolSize());
			}
		}
	}

	final void executeNext() {
		synchronized (executor) {
			if (!pendingTasks.isEmpty()) {
				LockerLog.info("ThreadPoolManager", "excute task, adding:" + pendingTasks.size());
				Runnable pendingKey = null;
				// Takes whichever key the HashMap yields first, not the highest priority; priority
				// only orders tasks already in the executor's queue.
				for (Iterator<Runnable> ite = pendingTasks.keySet().iterator(); ite.hasNext();) {
					pendingKey = ite.next();
					break;
				}
				if (pendingKey != null) {
					PriorityTask task = pendingTasks.remove(pendingKey);

					if (task != null) {
						expandPool();
						executor.execute(task);
					}
				}
			}

			// Reposts so the remaining tasks go out one per message instead of all in one
			// main-thread pass.
			if (!pendingTasks.isEmpty())
				handler.sendEmptyMessage(PoolHandler.MSG_EXCUTE_TASK);
		}
	}

	public void wakeUp() {
		paused = false;
		LockerLog.info("ThreadPoolManager", "wake up");
	}

	final boolean isPaused() {
		return paused;
	}

	private void expandPool() {
		// Raises the core size only when it is below the computed target, for example from 1 back
		// to 10.
		if (executor.getCorePoolSize() < corePoolSize) {
			executor.setCorePoolSize(corePoolSize);
			executor.setMaximumPoolSize(corePoolSize + 2);
			LockerLog.info("ThreadPoolManager", "expand core pool size(" + corePoolSize + ") = " + executor.getCorePoolSize());
		}
	}

}
