/*
 * Decides whether switch-type report data should be included in the next upload.
 */
package com.bridera.lockercommon.app;

import android.content.Context;

import com.bridera.lockercommon.util.DateUtils;
import com.bridera.lockercommon.storage.ManagerFactory;
import com.bridera.lockercommon.storage.SPCloudDao;

import java.util.Date;

public class ReportDataChecker {
	public static boolean needsReport(Context context) {
		SPCloudDao dao = (SPCloudDao) ManagerFactory.getInstance(context,
				SPCloudDao.class);
		boolean switchDataChanged = dao.getBoolean("HAS_SWITCH_DATA_CHANGED",
				false);
		long LAST_REPORT_USAGE_TIME = dao.getLong("REPORT_USAGE_INFO_TIME", 0);
		boolean now_of_the_day = DateUtils.isSameDay(new Date(), new Date(
				LAST_REPORT_USAGE_TIME));
		// True when the switch-changed flag is set or the last report was not today; a stored time
		// of 0 (never reported) falls on a past day, so it yields true.
		if (switchDataChanged || !now_of_the_day)
			return true;
		return false;
	}
}
