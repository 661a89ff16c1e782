package com.bridera.lockersuit.ui;

import android.os.Message;

import com.bridera.lockersuit.AppInfo;
import com.bridera.lockersuit.process.ProcessManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stops the picked apps one after another, delayMs apart, telling the page how many are left
 * (message 2) and when all are done (message 3).
 */
class CleanTask extends Thread {
	final OneKeyClearView view;
	private final ArrayList<AppInfo> items = new ArrayList<AppInfo>();

	CleanTask(OneKeyClearView view) {
		super("locker_clean");
		this.view = view;
	}

	void setItems(List items) {
		this.items.clear();
		for (Object item : items) {
			this.items.add((AppInfo) item);
		}
	}

	@Override
	public void run() {
		ProcessManager manager = ProcessManager.getInstance(view.getContext());
		int left = items.size();
		for (AppInfo app : items) {
			manager.kill(app.packageName);
			left--;
			Message.obtain(view.uiHandler, CleanHandler.MSG_KILLED, left, 0).sendToTarget();
			try {
				Thread.sleep(view.delayMs);
			} catch (InterruptedException e) {
				break;
			}
		}
		view.uiHandler.sendEmptyMessage(CleanHandler.MSG_DONE);
	}
}
