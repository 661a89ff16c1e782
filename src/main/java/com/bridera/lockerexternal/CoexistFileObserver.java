/*
 * Watches one folder and, when something in it or the folder itself is deleted, posts a
 * WatchRestartTask to the manager's main-thread handler.
 */
package com.bridera.lockerexternal;

import android.os.FileObserver;

class CoexistFileObserver extends FileObserver {
	final TipsManager manager;

	CoexistFileObserver(TipsManager manager, String path) {
		super(path);
		this.manager = manager;
	}

	@Override
	public void onEvent(int event, String path) {
		// Masking with 4095 keeps only the low event bits, so flag bits the system adds do not
		// stop the cases below from matching.
		event &= 4095;
		switch (event) {
		// DELETE or DELETE_SELF
		case 1024:
		case 512:
			manager.mainHandler.post(new WatchRestartTask(this));
		}
	}

}
