/*
 * Notifies the manager's listener, then restarts the observer's watch so it attaches to the folder
 * again after a delete.
 */
package com.bridera.lockerexternal;

class WatchRestartTask implements Runnable {
	final CoexistFileObserver observer;

	WatchRestartTask(CoexistFileObserver observer) {
		this.observer = observer;
	}

	@Override
	public void run() {
		observer.manager.notifyListener();
		observer.stopWatching();
		observer.startWatching();
	}
}
