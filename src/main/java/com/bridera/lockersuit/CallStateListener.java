package com.bridera.lockersuit;

import android.telephony.PhoneStateListener;

/**
 * The locker's call-state listener; it hands each change to the callback set now, if any.
 */
public class CallStateListener extends PhoneStateListener {
	private CallStateCallback callback;

	public void setCallback(CallStateCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCallStateChanged(int state, String phoneNumber) {
		CallStateCallback current = callback;
		if (current != null) {
			current.onCallStateChanged(state);
		}
	}
}
