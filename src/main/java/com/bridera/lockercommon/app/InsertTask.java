/*
 * Runnable that inserts one prepared row of report values through the app's content resolver,
 * logging and swallowing any failure.
 */
package com.bridera.lockercommon.app;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockercommon.storage.ReportProvider;

final class InsertTask implements Runnable {
	final ContentValues values;

	InsertTask(ContentValues values) {
		this.values = values;
	}

	@Override
	public void run() {
		LockerLog.info("UserActionManager",
				"insert : " + values.get("report_id"));
		ContentResolver resolver = UserActionReporter.getResolver();
		// The resolver stays null until UserActionReporter.init has stored a context, and in that
		// case the row is dropped without any log entry.
		if (resolver != null) {
			try {
				resolver.insert(ReportProvider.getContentUri(),
						values);
			} catch (Throwable e) {
				e.printStackTrace();
				LockerLog.error("UserActionManager",
						"report Error : " + e.getMessage());
			}
		}
	}
}
