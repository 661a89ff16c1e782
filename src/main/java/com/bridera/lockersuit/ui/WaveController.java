package com.bridera.lockersuit.ui;

/**
 * Runs the lock screen page's charge wave.
 */
class WaveController extends WaterWaveController {
	WaveController(WaterWaveView view) {
		super(view);
	}

	void start() {
		startWave();
	}

	void resume() {
		startWave();
	}
}
