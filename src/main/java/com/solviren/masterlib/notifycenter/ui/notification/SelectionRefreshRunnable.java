/*
 * Runs refreshSelection; resetAndRefreshSelection hands it to the reset animation as its follow-up
 * action.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

class SelectionRefreshRunnable implements Runnable {
	final SwipeDismissHelper owner;

	SelectionRefreshRunnable(SwipeDismissHelper owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.refreshSelection();
	}
}
