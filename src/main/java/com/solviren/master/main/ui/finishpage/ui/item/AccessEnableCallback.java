/*
 * Callback that AccessTask registers on the accessibility controller. When the controller reports
 * code 0, it turns on two access settings, reports the item as shown, and sends an action event.
 * It then posts one of two follow-up tasks, chosen by the notification listener state and the OS
 * level.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.accessibility.callback.AccessResultCallback;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.ui.AccessWizardPage;

class AccessEnableCallback extends AccessResultCallback {
    final AccessTask accessTask;

    AccessEnableCallback(AccessTask accessTask) {
        this.accessTask = accessTask;
    }

    @Override // com.solviren.kingmaster.toolbox.accessibility.callback.AccessResultCallback
    public void onResult(int code) {
        // Only code 0 does anything; any other result leaves the settings, reports and item
        // untouched.
        if (code == 0) {
            AccessSettings.setAccess15Enabled(this.accessTask.item.context, true);
            AccessSettings.setAccess2Enabled(this.accessTask.item.context, true);
            this.accessTask.item.reportShow(this.accessTask.item.getType(), this.accessTask.item.getSubType());
            FastReportManager.reportActionData(382111);
            // Both follow-up tasks receive this callback and reach the item through
            // accessTask.item.
            if (NotifyServiceUtils.isListenerEnabled() || !AccessWizardPage.isJellyBeanMr2OrLater()) {
                BackgroundRunner.post(new RefreshItemsTask(this));
            } else {
                BackgroundRunner.post(new UpdateStatusTask(this));
            }
        }
    }
}
