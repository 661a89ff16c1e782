/*
 * Runnable that asks the common tips manager to fetch with argument 2, reporting back to this
 * manager's tipsListener.
 */
package com.bridera.lockerexternal;

class FetchTipsTask implements Runnable {
	final TipsManager manager;

	FetchTipsTask(TipsManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		com.bridera.lockercommon.net.tips.TipsManager.getInstance().fetch(2, manager.tipsListener);
	}
}
