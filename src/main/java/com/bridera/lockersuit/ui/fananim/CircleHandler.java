package com.bridera.lockersuit.ui.fananim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Closes the circle by stepSize degrees every frameDelay; when closed, the circle's listener hears
 * it.
 */
class CircleHandler extends Handler {
	final CircleView view;

	CircleHandler(CircleView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 1) {
			return;
		}
		view.sweepAngle = Math.max(0, view.sweepAngle - view.stepSize);
		view.invalidate();
		if (view.callback != null) {
			view.callback.onProgress(view.sweepAngle);
		}
		if (view.sweepAngle > 0) {
			sendEmptyMessageDelayed(1, view.frameDelay);
		} else if (view.listener != null) {
			view.listener.onCircleEnd();
		}
	}
}
