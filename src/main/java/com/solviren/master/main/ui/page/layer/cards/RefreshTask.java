/*
 * Runnable, queued by CardRefreshThread after its recount, that redraws that thread's card.
 */
package com.solviren.master.main.ui.page.layer.cards;

class RefreshTask implements Runnable {
	final CardRefreshThread thread;

	RefreshTask(CardRefreshThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.card.refresh();
	}
}
