/*
 * Process-wide singleton that holds registered channels and one CloudApi uploader per product id,
 * and posts ReportTask runs to a scheduler. The static entry points do nothing until init has
 * created the instance. lock guards tasks and reporters, which ReportTask reads from a worker
 * thread while addChannel may be adding to them.
 */
package com.bridera.lockercommon.app;

import android.content.Context;
import android.util.SparseArray;

import com.bridera.lockercommon.util.TaskScheduler;
import com.bridera.lockercommon.net.request.CloudApi;
import com.bridera.lockercommon.storage.ManagerFactory;
import com.bridera.lockercommon.storage.ReportDao;
import com.bridera.lockercommon.storage.SPCloudDao;

import java.util.ArrayList;
import java.util.List;

public class ReportManager {
	List<AppEnvironment> tasks = new ArrayList<AppEnvironment>();
	SparseArray<CloudApi> reporters = new SparseArray<CloudApi>();
	Context context;
	Object lock = new Object();
	ReportDao usageStore;
	SPCloudDao cloudDao;
	private static volatile ReportManager instance;
	ReportFilter filter;

	public static void init(Context context) {
		if (instance == null) {
			synchronized (ReportManager.class) {
				if (instance == null) {
					instance = new ReportManager(context);
				}
			}
		}
	}

	private ReportManager(Context context) {
		this.context = context;
		cloudDao = (SPCloudDao) ManagerFactory.getInstance(this.context,
				SPCloudDao.class);
		usageStore = new ReportDao(context);
	}

	/**
	 * A second channel with the same product id is appended to tasks but replaces the earlier
	 * uploader in reporters.
	 */
	public void addChannel(AppEnvironment task) {
		synchronized (lock) {
			tasks.add(task);
			CloudApi reporter = new CloudApi(task);
			reporters.put(task.getProductId(), reporter);
		}
	}

	public static void registerChannel(AppEnvironment task) {
		if (instance != null) {
			instance.addChannel(task);
		}
	}

	public static void reportUsage(boolean force) {
		if (instance != null) {
			instance.scheduleReport(force);
		}
	}

	public void scheduleReport(boolean force) {
		ReportTask task = new ReportTask(this, force);
		TaskScheduler.getInstance().post(task);
	}

	final boolean isReportDue() {
		final long LAST_REPORT_USAGE_TIME = cloudDao.getLong(
				"REPORT_USAGE_INFO_TIME", 0);
		// Due once more than 4 hours (14,400,000 ms) have passed since the last successful upload,
		// or when the stored time lies in the future, as after the clock moves back; a stored 0 is
		// always due.
		boolean isDue = System.currentTimeMillis() - LAST_REPORT_USAGE_TIME > 4L * 3600L * 1000L
				|| LAST_REPORT_USAGE_TIME > System.currentTimeMillis();
		return isDue;
	}

}
