package com.bridera.lockersuit.ui;

/**
 * The screen that hosts the lock screen: told whether a page wants the system bars back (true) or
 * the lock screen goes full screen again (false).
 */
public interface DecorationChangedListener {
	void onDecorationChanged(boolean enterFullMode);
}
