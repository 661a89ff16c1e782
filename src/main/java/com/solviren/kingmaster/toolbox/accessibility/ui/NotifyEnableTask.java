/*
 * Notification-enable task started by AccessWizardPage.startNotifyEnableTask. It shows the page's
 * loading window when it begins. On a result it checks NotifyServiceUtils.isListenerEnabled and
 * reports success or failure. On success it starts the notification state task, may start the
 * entrance task, and opens the notification cleaning settings two seconds later if the page asked
 * for it. Every result ends with message 4 to the page and a delayed hide of the loading window.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyEntranceCard;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyStateTask;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.extras.AccessCustomSingleTask;
import com.solviren.master.config.PackageFlags;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;

class NotifyEnableTask extends AccessCustomSingleTask
{

    final AccessWizardPage owner;

    NotifyEnableTask(AccessWizardPage page, TaskType type)
    {
        super( type );
        owner = page;
    }

    @Override
    protected void onTaskStart()
    {
        super.onTaskStart();
        owner.showLoadingDialog();
    }

    @Override
    protected void onTaskResult(Integer num)
    {
        super.onTaskResult( num );

        // The result number goes only to the base class; the branch depends on the listener check
        // alone.
        if (NotifyServiceUtils.isListenerEnabled())
        {
            FastReportManager.reportActionData(PackageFlags.isMainPackage ? 180311 : 382046);

            FastReportManager.reportInBackground(PackageFlags.isMainPackage ? 180313 : 382048);

            // These extra reports are sent only when cleaning is already enabled.
            if (NotifyCleanManager.getInstance().isCleanEnabled())
            {
                FastReportManager.reportActionData(PackageFlags.isMainPackage ? 180314 : 382049);
                FastReportManager.reportInBackground(PackageFlags.isMainPackage ? 180316 : 382051);
            }
            AppContextHolder.startTask("notify_access_AccessEmptyNotifyTask",
                    NotifyStateTask.class, null);

            // This start applies only outside the main package. The check after the if/else starts
            // the same task for any package when Access21 is set, whatever the listener result.
            if (!PackageFlags.isMainPackage && AccessSettings.isAccess21Enabled(KApplication.getInstance()))
                AppContextHolder.startTask("NotifyEntranceTask",
                        NotifyEntranceCard.class, null);
            if (owner.openNotifySetting)
            {
                BackgroundRunner.postDelayed(new OpenNotifyCleanTask(this), 2000);
            }
        }
        else
        {
            FastReportManager.reportActionData(PackageFlags.isMainPackage ? 180312 : 382047);
        }
        if (AccessSettings.isAccess21Enabled(AppContextHolder.getContext()))
            AppContextHolder.startTask("NotifyEntranceTask",
                    NotifyEntranceCard.class, null);

        // Message 4 makes the page stop its access helper, post message 2, which finishes the
        // wizard, and start its stats report.
        owner.getHandler().sendEmptyMessage(4);
        owner.hideLoadingDialogDelayed();


    }
}
