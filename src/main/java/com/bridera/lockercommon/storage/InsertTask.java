/*
 * Runnable that hands a prepared set of column values to the provider's insertReport, so the
 * insert can be queued as a task.
 */
package com.bridera.lockercommon.storage;

import android.content.ContentValues;

class InsertTask implements Runnable {
	final ReportProvider provider;
	final ContentValues values;

	InsertTask(ReportProvider provider, ContentValues values) {
		this.provider = provider;
		this.values = values;
	}

	@Override
	public void run() {
		this.provider.insertReport(this.values);
	}
}
