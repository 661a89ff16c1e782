package com.bridera.lockersuit.ui;

import android.os.Message;

import com.bridera.lockersuit.AppInfo;
import com.bridera.lockersuit.process.ProcessManager;

import java.util.List;

/**
 * Finds the running apps the clean may stop (the clean white list left out) and their memory,
 * then hands them to the clean page (message 1).
 */
class CleanScanThread extends Thread {
	final OneKeyClearView view;

	CleanScanThread(OneKeyClearView view) {
		super("locker_clean_scan");
		this.view = view;
	}

	@Override
	public void run() {
		ProcessManager manager = ProcessManager.getInstance(view.getContext());
		List<AppInfo> apps = manager.getRunningApps();
		long size = manager.getMemorySize(apps);
		Message.obtain(view.uiHandler, CleanHandler.MSG_SCANNED, (int) size, 0, apps).sendToTarget();
	}
}
