package com.bridera.lockersuit.ui;

import com.bridera.lockersuit.AppInfo;
import com.bridera.lockersuit.process.ProcessManager;

import java.util.ArrayList;

/**
 * Stops the apps picked on the manual clean page, then tells the page how many (message 1).
 */
class ClearThread extends Thread {
	final ManualClearView view;

	ClearThread(ManualClearView view) {
		super("locker_manual_clear");
		this.view = view;
	}

	@Override
	public void run() {
		ProcessManager manager = ProcessManager.getInstance(view.context);
		ArrayList<AppInfo> picked = new ArrayList<AppInfo>();
		for (Object item : new ArrayList<Object>(view.clearItems)) {
			if (((AppInfo) item).selected) {
				picked.add((AppInfo) item);
			}
		}
		for (AppInfo app : picked) {
			manager.kill(app.packageName);
		}
		view.clearHandler.obtainMessage(1, picked.size(), 0, picked).sendToTarget();
	}
}
