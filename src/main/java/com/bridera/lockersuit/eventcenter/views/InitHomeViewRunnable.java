package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;

/**
 * Builds the event center's home once its view exists: the cards kept in "locker_ec.xml", in
 * their order.
 */
class InitHomeViewRunnable implements Runnable {
	final ECMainView view;
	final Context context;

	InitHomeViewRunnable(ECMainView view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void run() {
		view.prefs = context.getSharedPreferences("locker_ec.xml", Context.MODE_PRIVATE);
		view.initHomeView();
		view.loadItemStates();
	}
}
