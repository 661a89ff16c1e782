/*
 * Broadcast receiver that the helper registers for screen-on events; when the screen turns on
 * while a row is revealed, it animates that row back to its resting offset.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class ScreenOnReceiver extends BroadcastReceiver {
	final SwipeDismissHelper owner;

	ScreenOnReceiver(SwipeDismissHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent gives a null action, which never equals the screen-on action.
		String action = intent != null ? intent.getAction() : null;

		boolean isScreenOn = TextUtils.equals(action, Intent.ACTION_SCREEN_ON);
		if (isScreenOn && owner.revealed) {
			owner.resetPosition();
		}
	}
}
