package com.solviren.master.main.ui.finishpage.ui.item;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyStateTask;
import com.solviren.kingmaster.toolbox.accessibility.extras.AccessCustomSingleTask;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;

/**
 * Accessibility single task for enabling notification access. On start it runs the item's
 * background task. On result it reports whether the notification listener is on, and when it is,
 * starts NotifyStateTask.
 */
class NotifyAccessTask extends AccessCustomSingleTask {
	final BaseFinishItem item;

	NotifyAccessTask(BaseFinishItem item, AccessCustomSingleTask.TaskType taskType) {
		super(taskType);
		this.item = item;
	}

	@Override
	protected void onTaskStart() {
		super.onTaskStart();
		item.runBackgroundTask();
	}

	@Override
	protected void onTaskResult(Integer type) {
		super.onTaskResult(type);
		// When the listener is enabled, the extra statistic is sent only if notification cleaning
		// is also turned on.
		if (NotifyServiceUtils.isListenerEnabled()) {
			if (NotifyCleanManager.getInstance().isEnabled()) {
				StatsReporter.report(382118);
			}
			AppContextHolder.startTask("notify_access_AccessEmptyNotifyTask", NotifyStateTask.class, null);
		} else {
			FastReportManager.reportActionData(382047);
		}
		// These run on either branch, after reporting, so the item always continues to its delayed
		// task and transit page.
		item.runDelayedTask();
		item.openTransitPage();
	}
}
