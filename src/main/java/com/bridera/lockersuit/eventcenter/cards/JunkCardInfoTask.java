package com.bridera.lockersuit.eventcenter.cards;

import com.bridera.lockersuit.utils.PreferenceHelper;

/**
 * Reads what the last junk scan found (its size and when) off the main thread and shows it on the
 * card.
 */
class JunkCardInfoTask implements Runnable {
	final AutoCleanCardView card;
	final long requestTime;

	JunkCardInfoTask(AutoCleanCardView card, long requestTime) {
		this.card = card;
		this.requestTime = requestTime;
	}

	@Override
	public void run() {
		final long[] info = { PreferenceHelper.getJunkSize(), PreferenceHelper.getJunkTime() };
		card.post(new Runnable() {
			@Override
			public void run() {
				card.updateJunkInfo(info);
			}
		});
	}
}
