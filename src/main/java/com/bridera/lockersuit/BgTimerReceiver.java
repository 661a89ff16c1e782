/*
 * Dispatches timer broadcasts by action string and hands each one off without doing the work
 * inline. A state report runs as a thread-pool task plus a usage report. The junk-scan timer
 * starts LockerBGService only when auto clean is on, the device is charging and the locker power
 * preference is allowed. A news update becomes event 4001 on EventDispatcher, and the
 * special-notify action starts the service with a different action. A null or unknown action does
 * nothing.
 */
package com.bridera.lockersuit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridera.lockercommon.app.ReportManager;
import com.bridera.lockercommon.thread.ThreadPoolManager;
import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockersuit.bg.LockerBGService;
import com.bridera.lockersuit.bg.event.EventDispatcher;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.PreferenceHelper;
import com.bridera.lockersuit.utils.PreferenceManager;

public class BgTimerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action != null) {
			if(action.equals("com.bridera.lockersuit.bg.STATE_REPORT")) {
				// The task runs on the pool rather than in onReceive, which runs on the main
				// thread.
				ThreadPoolManager.getInstance().addTask(new StateReportTask(this, context),"ACTION_STATE_REPORT");
				ReportManager.reportUsage(false);
			} else if(action.equals("com.bridera.lockersuit.bg.ACTION_JUNK_SCAN_TIMER")) {
				LockerLog.debug("SCAN", "-- receive ACTION_JUNK_SCAN_TIMER");
				String allowLocker = PreferenceManager.getInstance().getString("allow_locker_power");
                // Calling equals on the literal handles a missing preference (null gives false),
                // and the match is case-sensitive, so only the exact text "true" allows the scan.
                boolean isAllow = "true".equals(allowLocker);
				if(PreferenceHelper.isAutoCleanEnabled() && CommonUtils.isCharging() && isAllow){
					LockerLog.debug("SCAN", "-- isAutoCleanSdcard: true");
					// An explicit component plus the same action string lets LockerBGService tell
					// this request apart from its other actions.
					Intent serviceIntent = new Intent("com.bridera.lockersuit.bg.ACTION_JUNK_SCAN_TIMER");
					serviceIntent.setClassName(context, LockerBGService.class.getName());
					context.startService(serviceIntent);
				}
            } else if (action.equals("com.bridera.lockersuit.bg.NOTIFY_UPDATE_NEWS")) {
                EventDispatcher.getInstance().sendEvent(4001, null, null, null);
            } else if (action.equals("com.bridera.lockersuit.bg.ACTION_NOTIFY_SPECIAL")) {
                // The service receives ACTION_START_SPECIAL_NOTIFY, not the timer action that
                // arrived here.
                Intent serviceIntent = new Intent("com.bridera.lockersuit.bg.ACTION_START_SPECIAL_NOTIFY");
                serviceIntent.setClassName(context, LockerBGService.class.getName());
                context.startService(serviceIntent);
            }
		}
	}

}
