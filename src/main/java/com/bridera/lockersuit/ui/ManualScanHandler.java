package com.bridera.lockersuit.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bridera.lockersuit.process.ProcessManager;

/**
 * Message 1: the manual clean page lists the running apps (the clean white list left out), all
 * picked.
 */
class ManualScanHandler extends Handler {
	final ManualClearView view;

	ManualScanHandler(ManualClearView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 1) {
			return;
		}
		view.clearItems.clear();
		view.clearItems.addAll(ProcessManager.getInstance(view.context).getRunningApps());
		view.adapter.setItems(view.clearItems);
		view.setAdapter(view.adapter);
		view.updateClearButton();
	}
}
