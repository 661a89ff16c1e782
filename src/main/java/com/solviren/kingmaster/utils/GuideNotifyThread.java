/*
 * Runs on a ManagedThread started by NotificationHelper.checkGuideThread and decides whether to
 * post the guide notification. It needs setup not done, monitor not enabled, root granted and at
 * least three running apps, then two days since the last showing and fewer than three showings. On
 * showing it records the time and count in SettingsStore and reports a stats event.
 */
package com.solviren.kingmaster.utils;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.thread.ThreadArgs;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.kingmaster.toolbox.processwall.data.RunningProcessMonitor;
import com.solviren.masterlib.engine.config.EngineConfig;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.time.DateUtils;

/**
 * <p/>
 * 检查是否还属于引导显示的时机
 */
class GuideNotifyThread extends ManagedThread {

    /**
     * Back-reference used to post the notification; showGuideNotification is package-private, and
     * this thread can call it because it sits in the same package.
     */
    final NotificationHelper helper;

    GuideNotifyThread(NotificationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run(ThreadArgs state) {
        super.run(state);

        // The checks short-circuit in order, so root is queried and processes are counted only
        // after both EngineConfig checks pass.
        if (!EngineConfig.isSetupDone() && !EngineConfig.isMonitorEnabled()
                && RootCommandExecutor.getInstance().isRootGranted(true)
                && new RunningProcessMonitor().getRunningAppCount() >= 3) {
            long currentValue = System.currentTimeMillis();
            // This setting holds the timestamp written by setGuideNotifyTime below. The guide waits
            // 172,800,000 ms (two days) after it before showing again.
            long lastSessionTime = (SettingsStore.getInstance().getGuideNotifyTime());

            // 两天以上
            if (DateUtils.isIntervalElapsed(lastSessionTime, currentValue, 172800000L)) {

                // getGuideNotifyCount is the shown count, limited to 3.
                int time = SettingsStore.getInstance().getGuideNotifyCount();
                if (time < 3) { // 最多显示 3 次。
                    // A throw while showing is swallowed and the time and count are still updated,
                    // so a failed attempt still counts toward the three.
                    try {
                        helper.showGuideNotification();

                    } catch (Throwable e) {
                    }

                    SettingsStore.getInstance().setGuideNotifyTime(System.currentTimeMillis());
                    SettingsStore.getInstance().setGuideNotifyCount(++time);

                    StatsReporter.report(180186);

                }
            }
        }


    }


}
