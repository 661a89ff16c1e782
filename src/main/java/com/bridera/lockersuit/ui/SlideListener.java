package com.bridera.lockersuit.ui;

/**
 * Told when a slide on the lock screen page went far enough: 1 the right button, 2 the left, 0
 * the centre one.
 */
public interface SlideListener {
	void onSlide(int direction);
}
