/*
 * Receives broadcasts and starts a coexist list fetch through the manager, but only for the daily
 * fetch action that TipsManager's alarm sends.
 */
package com.bridera.lockerexternal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DailyFetchReceiver extends BroadcastReceiver {
	final TipsManager manager;

	DailyFetchReceiver(TipsManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.bridera.lockerexternal.DAILY_FETCH_COEXIST_LIST".equals(intent.getAction()))
			manager.fetchTips();
	}
}
