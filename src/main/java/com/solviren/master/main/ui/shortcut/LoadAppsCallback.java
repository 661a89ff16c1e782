/*
 * Receives per-index kill progress, stores the index as the activity's state, and posts a
 * ProgressRunnable that carries the app count given at construction.
 */
package com.solviren.master.main.ui.shortcut;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.master.main.ui.page.scenes.KillCallback;

class LoadAppsCallback implements KillCallback {
	LoadAppsCallback(MemoryShortcutActivity activity, int size) {
		this.activity = activity;
		count = size;
	}

	@Override
	public void onIndexDone(int index) {
		activity.state = index;
		BackgroundRunner.post(new ProgressRunnable(this));
	}

	final int count;
	final MemoryShortcutActivity activity;
}
