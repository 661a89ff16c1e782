package com.bridera.lockersuit.ui;

/**
 * Told when the clean page let go of what it held.
 */
public interface CleanListener {
	void onDestroy();
}
