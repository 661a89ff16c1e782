package com.bridera.performance;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Samples the process's used heap and thread count once a minute and hands them to the enabled
 * listeners.
 */
public class PerformanceMonitor implements Runnable {
	public interface Listener {
		void onSample(long usedMemoryKb, int threadCount);
	}

	private static final long INTERVAL = 60 * 1000L;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<Listener> listeners = new ArrayList<Listener>();

	public PerformanceMonitor(Context context) {
	}

	public void addMonitor(boolean enabled, Listener listener) {
		if (enabled) {
			listeners.add(listener);
		}
	}

	public void start() {
		handler.removeCallbacks(this);
		handler.postDelayed(this, INTERVAL);
	}

	@Override
	public void run() {
		Runtime runtime = Runtime.getRuntime();
		long used = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
		int threads = Thread.activeCount();
		for (Listener listener : listeners) {
			listener.onSample(used, threads);
		}
		handler.postDelayed(this, INTERVAL);
	}
}
