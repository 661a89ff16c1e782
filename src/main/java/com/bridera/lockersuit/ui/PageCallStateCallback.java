package com.bridera.lockersuit.ui;

import android.telephony.TelephonyManager;

import com.bridera.lockersuit.CallStateCallback;

/**
 * A call came or was taken: the lock screen page gets out of its way.
 */
class PageCallStateCallback implements CallStateCallback {
	final LockerPageView view;

	PageCallStateCallback(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onCallStateChanged(int state) {
		if (state != TelephonyManager.CALL_STATE_IDLE && view.isActive()) {
			view.notifyFinished();
		}
	}
}
