package com.bridera.lockersuit.ui.fananim;

/**
 * Told when the boost animation's circle has closed.
 */
public interface CircleListener {
	void onCircleEnd();
}
