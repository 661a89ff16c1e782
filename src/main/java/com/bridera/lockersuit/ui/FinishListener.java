package com.bridera.lockersuit.ui;

/**
 * Told when the lock screen page is done and its screen should close.
 */
public interface FinishListener {
	void onFinish();
}
