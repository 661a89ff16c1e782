/*
 * Holds one static instance each of the boot, report and exception threads and offers methods that
 * start them. init only runs the first-run check in TombPrefs with the given context.
 */
package com.solviren.kingmaster.toolbox.tomb;

import android.content.Context;

import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.toolbox.tomb.store.TombPrefs;

public class TombThreads {
	private static ManagedThread bootThread = new BootDelayThread();
	private static ManagedThread reportThread = new TaskDelayThread();
	private static ManagedThread exceptionThread = new ExceptionReportThread();

	public static void init(Context context) {
		TombPrefs.checkFirstRun(context);
	}

	public static void startBootTask() {
		bootThread.startThread();
	}

	public static void startReportTask() {
		reportThread.startThread();
	}

	public static void startExceptionReport() {
		exceptionThread.startThread();
	}
}
