package com.solviren.kingmaster.toolbox.notifyclean.ui;

import com.solviren.kingmaster.toolbox.accessibility.extras.AccessCustomSingleTask;

/**
 * Has the accessibility service grant notification access. Once granted the page opens its
 * target (DelayedTask); otherwise it shows the failure (message 2) with the task's result code.
 */
class NotifyEnableTask extends AccessCustomSingleTask {
    final NotifyCleanOpenPage page;

    NotifyEnableTask(NotifyCleanOpenPage page, TaskType type) {
        super(type);
        this.page = page;
    }

    @Override
    protected void onTaskResult(Integer result) {
        if (result != null && result == 0)
            page.runDelayedTask();
        else
            page.getHandler().obtainMessage(NotifyCleanOpenPage.MSG_OPEN_FAILED, result == null ? 2 : result, 0).sendToTarget();
    }
}
