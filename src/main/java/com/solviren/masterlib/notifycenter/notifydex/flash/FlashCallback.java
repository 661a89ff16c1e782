/*
 * Status codes passed to onStatusChanged, telling whether turning the torch on or off finished or
 * failed.
 */
package com.solviren.masterlib.notifycenter.notifydex.flash;

/**
 * 手电筒的开关状态回调
 *
 */
public interface FlashCallback {
	static final int TURN_ON_DONE = 1;
	static final int TURN_OFF_DONE = 2;
	static final int TURN_ON_ERROR = 3;
	static final int TURN_OFF_ERROR = 4;

	public void onStatusChanged(int state);
}
