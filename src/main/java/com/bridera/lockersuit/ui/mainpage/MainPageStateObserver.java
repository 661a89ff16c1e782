package com.bridera.lockersuit.ui.mainpage;

/**
 * Told when the lock screen comes in front of the user or goes.
 */
public interface MainPageStateObserver {
	void onVisibleChanged(boolean visible);
}
