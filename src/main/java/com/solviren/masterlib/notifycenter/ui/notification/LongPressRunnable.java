/*
 * Delayed task that startLongPressCheck posts one second ahead; if the press is still pending when
 * it fires, it performs the row's long click and vibrates briefly.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.content.Context;
import android.os.Vibrator;

class LongPressRunnable implements Runnable {
	final SwipeDismissHelper owner;

	LongPressRunnable(SwipeDismissHelper owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.longPressPending && owner.itemView != null) {
			try {
				owner.itemView.performLongClick();

				Vibrator vibrator = (Vibrator) owner.context.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(50);
			} catch (Throwable t) {
			}
		}
	}
}
