/*
 * Process-wide coordinator for one guide run. startGuide acquires the wakeLock controller with a
 * 20,000 ms argument, marks the guide active and schedules a monitor three seconds later. It then
 * shows either the banner with a follow-up small window (level 1) or a notification (level 2).
 * Window callbacks and the monitor end the run through stop, which releases the controller,
 * cancels monitoring, removes windows, clears the active flag and requests exit. Window references
 * are kept, so a start while windows still exist creates nothing new.
 */
package com.solviren.master.main.ui.floatwindow;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.main.FrameworkController;
import com.solviren.common.framework.main.MainExitReceiver;
import com.solviren.kingmaster.toolbox.accessibility.e.TopActivityHelper;
import com.solviren.kingmaster.toolbox.processwall.ProcessWallUtils;
import com.solviren.master.battery.BatteryRepairActivity;
import com.solviren.master.main.ui.KmMainActivity;

public class GuideManager {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile GuideManager instance = null;

    private AsyncTask monitorTask;
    private LowBatteryFloatWindow lowBatteryWindow;
    private SmallFloatWindow smallWindow;
    private GuideConfig config;
    private Handler handler;
    /**
     * A plain field with no locking. GuideActivity reads it to refuse a new guide while one runs.
     */
    private boolean active;
    private FrameworkController wakeLock;
    private GuideNotification secondaryWindow;

    private GuideManager() {
        this.config = new GuideConfig();
        // A no-argument Handler binds to the calling thread's looper, so the first getInstance
        // call must happen on a looper thread, and the handler's callbacks run there.
        this.handler = new Handler();
    }

    public static GuideManager getInstance() {
        if (instance == null) {
            synchronized (GuideManager.class) {
                if (instance == null) {
                    instance = new GuideManager();
                }
            }
        }
        return instance;
    }

    public void startGuide(int type, int guideType) {
        // The controller, active flag and monitor schedule are set up before any window is shown.
        this.acquireWakeLock();
        this.setActive(true);
        this.scheduleMonitor();
        if (guideType == 1) {
            this.showLowBatteryWindows(type);
        } else if (guideType == 2) {
            this.showSecondaryWindow(type);
        }
    }

    private void showLowBatteryWindows(int type) {
        // If either window still exists, a run is in progress, so nothing new is created.
        if (this.lowBatteryWindow != null) {
            return;
        }
        if (this.smallWindow != null) {
            return;
        }
        // Both windows are built now, but only the banner is shown. The small window appears when
        // the banner is dismissed with showSmallWindow true.
        this.lowBatteryWindow = new LowBatteryFloatWindow(this, type);
        this.smallWindow = new SmallFloatWindow(this, type);
        this.lowBatteryWindow.show();
    }

    void showSmallWindow() {
        // Requires smallWindow to have been created by showLowBatteryWindows.
        // LowBatteryFloatWindow.dismiss(true) is its only caller.
        this.smallWindow.show();
    }

    void onSmallWindowDismissed() {
        this.stop();
    }

    private void showSecondaryWindow(int type) {
        // Both branches end the run immediately. secondaryWindow is only ever assigned, so a
        // second level-2 start in the same process shows nothing and just stops.
        if (this.secondaryWindow != null) {
            this.stop();
            return;
        }
        this.secondaryWindow = new GuideNotification(this, type);
        this.secondaryWindow.showNotification();
        this.stop();
    }

    /**
     * Can be called repeatedly, because the release, cancel and dismiss steps each check and clear
     * their own reference.
     */
    final void stop() {
        this.releaseWakeLock();
        this.cancelMonitor();
        this.dismissWindows();
        this.setActive(false);
        MainExitReceiver.requestExit();
    }

    final void dismissWindows() {
        // Uses the no-argument dismiss, so neither window fires its follow-up callback; this
        // avoids re-entering stop through onSmallWindowDismissed. Nulling the fields lets
        // showLowBatteryWindows run again.
        if (this.lowBatteryWindow != null) {
            this.lowBatteryWindow.dismiss();
            this.lowBatteryWindow = null;
        }
        if (this.smallWindow != null) {
            this.smallWindow.dismiss();
            this.smallWindow = null;
        }
    }

    public GuideConfig getConfig() {
        return this.config;
    }

    final void startMonitor() {
        // Creates a fresh task each time, because an AsyncTask can execute only once. The stored
        // reference lets cancelMonitor cancel it.
        this.monitorTask = new GuideMonitorTask(this);
        this.monitorTask.execute(new Void[0]);
    }

    final boolean isCurrentAppAllowed() {
        ComponentName topActivity = TopActivityHelper.getTopActivity();
        // When no top activity is known, the check passes, so monitoring does not end the run.
        return topActivity != null ? ProcessWallUtils.isProcessAllowed(topActivity.getPackageName()) : true;
    }

    private void acquireWakeLock() {
        // Acquired only once per run. The 20,000 ms argument equals the monitor's total polling
        // time.
        if (this.wakeLock == null) {
            this.wakeLock = FrameworkController.create();
            this.wakeLock.acquire(20000L);
        }
    }

    private void releaseWakeLock() {
        if (this.wakeLock != null) {
            this.wakeLock.release();
            this.wakeLock = null;
        }
    }

    private void scheduleMonitor() {
        // Polling starts after 3,000 ms. If the run stops earlier, cancelMonitor removes this
        // pending starter.
        this.handler.postDelayed(new GuideMonitorStarter(this), 3000L);
    }

    private void cancelMonitor() {
        if (this.monitorTask != null) {
            this.monitorTask.cancel(true);
            this.monitorTask = null;
        }
        if (this.handler != null) {
            // A null token removes every pending callback and message on this handler, including a
            // monitor starter that has not run yet.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Maps types 1, 2 and 3 to their target screens; other types start nothing. NEW_TASK is added
     * when the context is not an Activity, because starting an activity from a non-activity
     * context requires it.
     */
    void launchTargetActivity(int type) {
        Context ctx = KApplication.getContext();
        Intent intent = null;
        if (type == 1) {
            intent = KmMainActivity.createIntent(ctx, 3, 2);
        } else if (type == 2) {
            intent = KmMainActivity.createIntent(ctx, 4, 3);
        } else if (type == 3) {
            intent = BatteryRepairActivity.createIntent(ctx, 2);
        }
        if (intent != null) {
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return this.active;
    }
}
