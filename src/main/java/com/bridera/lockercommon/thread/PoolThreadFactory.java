package com.bridera.lockercommon.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the pool's worker threads and keeps them from holding the process alive.
 */
class PoolThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger();

	@Override
	public Thread newThread(Runnable r) {
		Thread thread = new Thread(r, "PiThreadPool-" + count.incrementAndGet());
		thread.setDaemon(true);
		return thread;
	}
}
