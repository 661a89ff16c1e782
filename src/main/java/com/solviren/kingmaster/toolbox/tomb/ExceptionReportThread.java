/*
 * Loads saved exception records from TombFiles and hands each non-null one to
 * CrashReport.handleCatchException, together with a new Thread object, the exception's class name
 * and its extra bytes. An empty list ends the run at once.
 */
package com.solviren.kingmaster.toolbox.tomb;

import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.toolbox.tomb.crash.TombFiles;
import com.solviren.kingmaster.toolbox.tomb.exception.BaseException;
import com.tencent.feedback.eup.CrashReport;

import java.util.List;

final class ExceptionReportThread extends ManagedThread {
	ExceptionReportThread() {
	}

	@Override
	public void run() {
		List<BaseException> loadTombs = TombFiles.loadTombs();
		if (loadTombs.size() == 0) {
			return;
		}
		int i = 0;
		while (i < loadTombs.size()) {
			BaseException baseException = (BaseException) loadTombs.get(i);
			if (baseException != null) {
				if (!CrashReport.handleCatchException(new Thread(), baseException, baseException.getClass().getName(), baseException.getExtraBytes())) {
				}
			}
			i++;
		}
	}
}
