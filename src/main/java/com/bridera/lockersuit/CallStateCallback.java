package com.bridera.lockersuit;

/**
 * Told when the phone's call state changes (TelephonyManager.CALL_STATE_*).
 */
public interface CallStateCallback {
	void onCallStateChanged(int state);
}
