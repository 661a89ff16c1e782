package com.bridera.lockersuit.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Moves a ball's wave about 30 times a second while started.
 */
public class WaterWaveController implements Runnable {
	private final WaterWaveView view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean running = false;

	public WaterWaveController(WaterWaveView view) {
		this.view = view;
	}

	public void startWave() {
		if (running) {
			return;
		}
		running = true;
		view.setWaveRunning(true);
		handler.post(this);
	}

	public void release() {
		running = false;
		handler.removeCallbacks(this);
		view.setWaveRunning(false);
	}

	@Override
	public void run() {
		if (!running) {
			return;
		}
		view.step();
		handler.postDelayed(this, 33);
	}
}
