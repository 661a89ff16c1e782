/*
 * Runs one upload pass over the registered channels: for each, it sends channel info until that
 * succeeds, gathers stored records, turns them into SUI items and uploads them. Non-forced runs
 * obey the 4-hour rule and record the last upload time. Forced runs send only what
 * querySentReports returns and leave that time unchanged.
 */
package com.bridera.lockercommon.app;

import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockercommon.net.jecstruct.SUI;
import com.bridera.lockercommon.net.request.CloudApi;
import com.bridera.lockercommon.storage.ManagerFactory;
import com.bridera.lockercommon.storage.ReportRecord;
import com.bridera.lockercommon.storage.SPCloudDao;

import java.util.ArrayList;
import java.util.List;

class ReportTask implements Runnable {
	final ReportManager manager;
	final boolean force;

	ReportTask(ReportManager manager, boolean force) {
		this.manager = manager;
		this.force = force;
	}

	@Override
	public void run() {
		List<AppEnvironment> ts = new ArrayList<AppEnvironment>();
		// Copies the channel list under the lock so addChannel can run while uploads block on the
		// network.
		synchronized (manager.lock) {
			ts.addAll(manager.tasks);
		}
		// Checked once before the loop so that the time written after the first channel's success
		// does not make later channels look not due.
		boolean reportDueAtStart = !force && manager.isReportDue();
		for (AppEnvironment task : ts) {
			CloudApi reporter;
			synchronized (manager.lock) {
				reporter = (CloudApi) manager.reporters.get(task.getProductId());
			}
			if (reporter == null) {
				// Stops the whole pass, not only this channel.
				break;
			}
			boolean hasReportChennel = manager.cloudDao.getBoolean(
					"HAS_REPORT_CHENNEL", false);
			// Channel info is sent on every pass until one call returns 0 and sets the flag.
			if (!hasReportChennel) {
				int resultcode = reporter.reportChannelInfo();
				if (resultcode == 0) {
					manager.cloudDao.putBoolean("HAS_REPORT_CHENNEL", true);
					LockerLog.info("LockerReportManager",
							"reportChannelInfo success");
				} else
					LockerLog.warn("LockerReportManager",
							"reportChannelInfo error : " + resultcode);
			}
			List<ReportRecord> reports = new ArrayList<ReportRecord>();
			if (!force) {
				boolean isReportDue = reportDueAtStart;
				if (!isReportDue) {
					LockerLog.warn("REPORT", "not beyond 4 hour!");
					// Ends the whole pass and skips every remaining channel.
					return;
				}
				reports.addAll(manager.usageStore.getUnsentReports(
						task.getProductId(), 1));
				boolean isNeedReport = ReportDataChecker
						.needsReport(manager.context);
				if (isNeedReport) {
					LockerLog.info("REPORT", "report Switch DATA...");
					reports.addAll(manager.usageStore
							.getUnsentReports(task.getProductId(), 0));
					SPCloudDao dao = (SPCloudDao) ManagerFactory.getInstance(
							manager.context, SPCloudDao.class);
					// The flag is cleared here, before the upload result is known.
					dao.putBoolean("HAS_SWITCH_DATA_CHANGED", false);
				}
				reports.addAll(manager.usageStore.getSentReports(task.getProductId()));
			} else {
				reports = manager.usageStore.querySentReports(task.getProductId());
			}
			if (reports.size() == 0)
				continue;
			List<SUI> items = new ArrayList<SUI>();
			List<Integer> ids = new ArrayList<Integer>();
			for (ReportRecord report : reports) {
				if(manager.filter != null && manager.filter.isFiltered(report.reportId)) {
					continue;
				}
				SUI item = new SUI();
				item.setReportId(report.reportId);
				item.setCount(report.count + "");
				// Stored time is in milliseconds; the item takes seconds.
				item.setTime((int) (report.time / 1000L));
				if (report.hasContent()) {
					if ((report.extra != null) && (report.extra.length() > 0)) {
						item.paramvalues = report.extra;
					} else {
						// Without stored extra, parameters are rebuilt from the 23 base fields
						// with the record's data from field 13 onward, each escaped and followed
						// by "|".
						String[] fields = ReportUtil.fillFields(
								ReportUtil.buildReportFields(task.getVersion(), null,
										null), report.data);
						String params = "";
						for (int i = 0; i < fields.length; ++i) {
							params = params
									+ ReportUtil.escapeField(fields[i])
									+ "|";
						}
						item.paramvalues = params;
					}
				}
				items.add(item);
				// Only records with sendType 2 are remembered in REPORT_INFO_NOW_ONE.
				if (report.sendType == 2) {
					ids.add(report.reportId);
				}
			}
			int result = reporter.reportSoftUsage(items);
			if (result == 0) {
				if (!force)
					manager.cloudDao.putLong("REPORT_USAGE_INFO_TIME",
							System.currentTimeMillis());
				// Deletes every gathered record, including ones the filter skipped.
				manager.usageStore.deleteReports(reports);
				for (Integer id : ids) {
					String nowOne = manager.cloudDao.getString(
							"REPORT_INFO_NOW_ONE", "");
					// Wrapping both sides in commas matches whole ids only: with ",3,12" stored,
					// id 12 finds ",12," and is skipped, while id 1 is not found and gets
					// appended.
					if (!("," + nowOne + ",").contains("," + id + ","))
						manager.cloudDao.putString("REPORT_INFO_NOW_ONE", nowOne + ","
								+ id);

				}
			}
		}
	}
}
