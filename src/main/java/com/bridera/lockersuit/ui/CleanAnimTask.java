package com.bridera.lockersuit.ui;

import android.os.Message;

import com.bridera.lockersuit.AppInfo;
import com.bridera.lockersuit.process.ProcessManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stops the apps of the clean page one after another, telling it how many are done (message 1)
 * and, at the end, their packages (message 2).
 */
class CleanAnimTask extends Thread {
	final CleanProgressView view;
	private final ArrayList<AppInfo> apps = new ArrayList<AppInfo>();

	CleanAnimTask(CleanProgressView view) {
		super("locker_clean_anim");
		this.view = view;
	}

	void setPackages(List packages) {
		apps.clear();
		for (Object app : packages) {
			apps.add((AppInfo) app);
		}
	}

	@Override
	public void run() {
		ProcessManager manager = ProcessManager.getInstance(view.context);
		ArrayList<String> done = new ArrayList<String>();
		for (AppInfo app : apps) {
			manager.kill(app.packageName);
			done.add(app.packageName);
			Message.obtain(view.handler, 1, done.size(), apps.size()).sendToTarget();
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				break;
			}
		}
		Message.obtain(view.handler, 2, done).sendToTarget();
	}
}
