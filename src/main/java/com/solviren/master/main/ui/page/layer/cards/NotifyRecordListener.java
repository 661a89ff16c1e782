/*
 * Record callbacks from the notification-clean service, used as NotifyCleanCard's listener when
 * the access15 flag is off. Each of the posted, updated, removed and batch events ignores its
 * payload and starts a background recount of the card.
 */
package com.solviren.master.main.ui.page.layer.cards;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.service.notifyclean.NotifyCleanCallbackStub;

import java.util.List;

/**
 * triggered by notify event.
 */
class NotifyRecordListener extends NotifyCleanCallbackStub {
	final NotifyCleanCard card;

	NotifyRecordListener(NotifyCleanCard card) {
		this.card = card;
	}

	@Override
	public int onRecordPosted(NotificationRecord record) {
		// The return values differ between callbacks, 0 or 1, but the card reacts the same way to
		// each.
		card.loadCountInBackground();
		return 0;
	}

	@Override
	public int onRecordUpdated(NotificationRecord record) {
		card.loadCountInBackground();
		return 1;
	}

	@Override
	public int onRecordRemoved(NotificationRecord record) {
		card.loadCountInBackground();
		return 0;
	}

	@Override
	public int onRecordsPosted(List data) {
		card.loadCountInBackground();
		return 1;
	}
}
