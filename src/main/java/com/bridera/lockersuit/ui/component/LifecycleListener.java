package com.bridera.lockersuit.ui.component;

/**
 * Told when the ad above the notifications was taken away.
 */
public interface LifecycleListener {
	void onRemoved();
}
