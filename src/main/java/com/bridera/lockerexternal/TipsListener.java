/*
 * Runs when a tips fetch completes: it builds a version string from the loaded config, lets
 * CoexistFileUpdater store it if newer, then notifies TipsManager's listener.
 */
package com.bridera.lockerexternal;

import com.bridera.lockercommon.net.tips.TipsCallback;
import com.bridera.lockerexternal.coexist.CoexistFileUpdater;
import com.bridera.lockerexternal.coexist.CoexistVersionReader;

class TipsListener implements TipsCallback {
	final TipsManager manager;

	TipsListener(TipsManager manager) {
		this.manager = manager;
	}

	@Override
	public void onComplete() {
		String version = CoexistVersionReader.getVersionString(manager.context);
		CoexistFileUpdater.update(manager.context, version);
		// The listener is told even when the stored list was left unchanged.
		manager.notifyListener();
	}
}
