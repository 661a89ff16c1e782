/*
 * Callback passed to NotifyCleanClient.registerCallback; each onResult count is wrapped in a
 * CountUpdateTask and given to BackgroundRunner, which stores it on the card and redraws.
 */
package com.solviren.master.main.ui.page.layer.cards;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanObserverStub;

/**
 * triggered by notify event.
 */
class NotifyCleanListener extends NotifyCleanObserverStub {
	final NotifyCleanCard card;

	NotifyCleanListener(NotifyCleanCard card) {
		this.card = card;
	}

	@Override
	public void onResult(final int count) {
		BackgroundRunner.execute(new CountUpdateTask(this, count));
	}
}
