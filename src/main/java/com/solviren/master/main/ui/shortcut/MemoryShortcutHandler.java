/*
 * Dispatches the activity's delayed messages: 0 updates the kill counter and schedules the next
 * step, 1 starts the launcher, 2 shows the result, and 3 shows the ad or, failing that, acts as an
 * optimized result click.
 */
package com.solviren.master.main.ui.shortcut;

import android.os.Handler;
import android.os.Message;

import com.solviren.masterlib.helper.LauncherUtils;

class MemoryShortcutHandler extends Handler {
	MemoryShortcutHandler(MemoryShortcutActivity self) {
		this.activity = self;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
			case 0:
				int leftCount = msg.arg1;
				if (activity.pageListener != null) {
					activity.pageListener.onKillUpdate(leftCount);
				}
				activity.scheduleProgress(leftCount);
				break;
			case 1:
				LauncherUtils.startLauncher();
				break;
			case 2:
				activity.showResult();
				break;
			case 3:
				if (!activity.showAd() && activity.pageListener != null) {
					activity.pageListener.onResultClicked(true);
				}
				break;
			default:
				break;
		}
	}

	private final MemoryShortcutActivity activity;
}
