package com.bridera.lockersuit;

import android.content.Context;

import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.StatsReporter;

/**
 * The hourly state report of the locker switch, as the background service sends it at start.
 */
class StateReportTask implements Runnable {
	final BgTimerReceiver receiver;
	final Context context;

	StateReportTask(BgTimerReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {
		StatsReporter.report(397527, CommonUtils.isLockerEnabled(context));
	}
}
