package com.solviren.master.app;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.bridera.lockerexternal.LockerStarter;
import com.solviren.common.app.KApplication;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.kingmaster.dispatch.LauncherProvider;
import com.solviren.kingmaster.network.report.scheduler.DailyReportManager;
import com.solviren.kingmaster.network.report.scheduler.ReportScheduler;
import com.solviren.master.battery.BatteryStateReceiver;
import com.solviren.master.main.puremode.PureModeChecker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The manifest's Application: KApplication plus which of the app's activities are on screen.
 */
public class KMApplication extends KApplication {
    private static int startedActivities;
    private static final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    @Override
    public void onCreate() {
        super.onCreate();
        startedActivities = 0;
        // the launcher of the app's items (the trampoline's uninstall route) reads this registry
        LauncherProvider.getInstance(new AppItemRegistry());
        // the lock-screen suite runs from the app's main process
        LockerStarter.start(this);
        if (getProcessType() == PROCESS_MAIN) {
            // the statistics: the daily reports, and the batched upload due 16 hours after the last
            DailyReportManager.startDailyReports();
            ReportScheduler.checkReportSchedule();
            // the pure-mode status upload; its own four-hour gate decides whether it sends
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    PureModeChecker.runPeriodicCheck();
                }
            });
            // Android 8+ hands battery changes and unplugging only to receivers registered at run time
            IntentFilter battery = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            battery.addAction(Intent.ACTION_POWER_DISCONNECTED);
            registerReceiver(new BatteryStateReceiver(), battery);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                trackActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (startedActivities > 0)
                    startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
                        Activity a = it.next().get();
                        if (a == null || a == activity)
                            it.remove();
                    }
                }
            }
        });
    }

    /** True while one of the app's activities is started. */
    public static boolean isInForeground() {
        return startedActivities > 0;
    }

    /** Keeps the activity among the app's live activities (once). */
    public static void trackActivity(Activity activity) {
        if (activity == null)
            return;
        synchronized (activities) {
            for (WeakReference<Activity> ref : activities) {
                if (ref.get() == activity)
                    return;
            }
            activities.add(new WeakReference<Activity>(activity));
        }
    }
}
