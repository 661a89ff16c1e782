/*
 * Sends one stats report, an event ID plus string arguments, through SuiReporter on a
 * ManagedThread so the caller does not wait on it.
 */
package com.solviren.master.main.splash;

import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.helper.SuiReporter;

class SplashStatsThread extends ManagedThread
{
	final SplashPage page;
	final int id;
	final String[] strArray;

	SplashStatsThread(SplashPage page, int id, String[] strArray)
	{
		this.page = page;
		this.id = id;
		this.strArray = strArray;
	}

	@Override
	public void run()
	{
		SuiReporter.reportSui( id, strArray );
	}
}
