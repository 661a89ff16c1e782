/*
 * Runnable that stores a count delivered by NotifyCleanListener into the card's notifyCount, then
 * redraws that card.
 */
package com.solviren.master.main.ui.page.layer.cards;

class CountUpdateTask implements Runnable {
	final NotifyCleanListener listener;
	final int count;

	CountUpdateTask(NotifyCleanListener listener, int count) {
		this.listener = listener;
		this.count = count;
	}

	@Override
	public void run() {
		listener.card.notifyCount = count;
		listener.card.refresh();
	}
}
