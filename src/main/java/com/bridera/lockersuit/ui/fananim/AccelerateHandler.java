package com.bridera.lockersuit.ui.fananim;

import android.os.Handler;
import android.os.Looper;

/**
 * The boost animation's main-thread handler.
 */
class AccelerateHandler extends Handler {
	final AccelerateAnimView view;

	AccelerateHandler(AccelerateAnimView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}
}
