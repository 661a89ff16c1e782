/*
 * Status bar callbacks registered by NotifyCleanCard with AccessNotifyManager when the access15
 * flag is on. Each real event starts a background recount of the card, while a null notification
 * or a null or empty batch is ignored. All three callbacks return 0.
 */
package com.solviren.master.main.ui.page.layer.cards;

import android.service.notification.StatusBarNotification;

import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyServiceCallbackStub;

import java.util.List;

/**
 * triggered by notify event.
 */
class StatusBarListener extends AccessNotifyServiceCallbackStub {
	final NotifyCleanCard card;

	StatusBarListener(NotifyCleanCard card) {
		this.card = card;
	}

	@Override
	public int onPosted(StatusBarNotification sbn) {
		if (sbn == null) {
			return 0;
		}

		card.loadCountInBackground();
		return 0;
	}

	@Override
	public int onRemoved(StatusBarNotification sbn) {
		if (sbn == null) {
			return 0;
		}

		card.loadCountInBackground();
		return 0;
	}

	@Override
	public int onBatchPosted(List data) {
		if (data == null || data.isEmpty()) {
			return 0;
		}

		card.loadCountInBackground();
		return 0;
	}
}
