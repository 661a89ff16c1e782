package com.bridera.lockersuit.ui.fananim;

/**
 * Told as the boost animation's circle closes: the share of it still open, from 359 to 0 degrees.
 */
public interface AccelerateListener {
	void onProgress(int sweepAngle);
}
