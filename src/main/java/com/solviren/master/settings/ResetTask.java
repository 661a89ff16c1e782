/*
 * Thread that restores default settings after the reset is confirmed. Depending on Access21, it
 * either cancels the notification entrance or starts the collect task. It then disables pure mode,
 * turns scan-on-boot back on, starts ProcessExitService and passes the page's activity to
 * trackActivity. It reaches the page only through the listener that created it.
 */
package com.solviren.master.settings;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyEntranceCard;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyStyleCard;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.master.app.KMApplication;
import com.solviren.master.app.background.ProcessExitService;
import com.solviren.master.funcservice.mgr.FuncServiceLocator;
import com.solviren.masterlib.engine.config.EngineConfig;

class ResetTask extends ManagedThread
{
    final ConfirmResetListener owner;

    ResetTask(ConfirmResetListener listener)
    {
        owner = listener;
    }

    @Override
    public void run()
    {
        // 恢复默认设置
        if (AccessSettings.isAccess21Enabled(KApplication.getAppContext())) {
            // 取消入口.
            NotifyEntranceCard.cancelEntrance();
        } else {
            AppContextHolder.startTask("NotifyCollectTask", NotifyStyleCard.class, null);
        }
        // The remaining defaults are applied whichever entrance branch ran above.
        FuncServiceLocator.getPureModeService().setEnabled(false);
        EngineConfig.setScanOnBoot(owner.page.getContext(), true);

        ProcessExitService.start();

        // This runs on this task's thread, not the dialog's click path, and reads the activity
        // from the page at that moment.
        KMApplication.trackActivity(owner.page.getActivity());
    }
}
