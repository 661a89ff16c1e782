package com.bridera.lockersuit.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 100: the preview's guide (turn on, later) slides up.
 */
class PreviewHandler extends Handler {
	final LockerMainPreviewActivity activity;

	PreviewHandler(LockerMainPreviewActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100 && !activity.isFinishing()) {
			activity.showGuideArea();
		}
	}
}
