/*
 * Thread that asks a NotifyCleanCard to refresh its count, then hands a RefreshTask to
 * BackgroundRunner so the card redraws with the result.
 */
package com.solviren.master.main.ui.page.layer.cards;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.ManagedThread;

/**
 * Card refresh thread.
 */
class CardRefreshThread extends ManagedThread {
	final NotifyCleanCard card;

	CardRefreshThread(NotifyCleanCard card) {
		this.card = card;
	}

	@Override
	public void run() {
		super.run();

		card.refreshCount();

		BackgroundRunner.execute(new RefreshTask(this));
	}
}
