/*
 * Static entry points for the notify-center overlay: adding and removing its window view, showing
 * and hiding the layout, and a refresh cycle that notifies listeners and reports overlay status.
 * The shared state is the static listener list plus the static instance and showing flag kept by
 * NotifyCenterSuperLayout. When show or hide is called off the main thread, it posts a result task
 * to BackgroundRunner and blocks for up to 3 seconds on a CountDownLatch, then reads an
 * AtomicBoolean the task filled. start() unregisters the screen receiver, and refresh() registers
 * it again.
 */
package com.solviren.masterlib.notifycenter;

import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.base.ThreadUtils;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.system.ScreenUtils;
import com.solviren.masterlib.DimenResourceIds;
import com.solviren.masterlib.LayoutResourceIds;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.time.DateUtils;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifycenter.overlay.NotifyManager;
import com.solviren.masterlib.notifycenter.overlay.OverlayState;
import com.solviren.masterlib.notifycenter.overlay.ScreenReceiverManager;
import com.solviren.masterlib.notifycenter.prefs.NotifySettings;
import com.solviren.masterlib.notifycenter.ui.NotifyCenterListener;
import com.solviren.masterlib.notifycenter.ui.NotifyCenterSuperLayout;
import com.solviren.masterlib.notifycenter.ui.notification.NotifyCenterListLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class NotifyCenterManager {
    /**
     * Raw list whose elements refresh() casts to NotifyCenterCallback, so anything added must
     * implement that interface. The static block fills it once with a single NotifyCenterListener.
     */
    private static List listeners;

    static {
        listeners = new ArrayList();
        listeners.add(new NotifyCenterListener());
    }

    public static boolean isLayoutShown() {
        return NotifyCenterSuperLayout.isShowing();
    }

    /**
     * Works only while the layout is not showing and returns true if it is already showing.
     * Otherwise it returns the overlay state's readiness. When ready, every listener gets onShow,
     * then the call waits up to 3 seconds for RefreshLatchTask, then every listener gets onHide.
     * Synchronized so two refresh cycles never run their listener calls at the same time.
     */
    public static synchronized boolean refresh() {
        boolean isStateReady = true;
        if (!NotifyCenterSuperLayout.isShowing()) {
            StatsReporter.report(180293);
            // Registers the screen receiver before the state query; start() undoes this with
            // unregister.
            ScreenReceiverManager.getInstance().register();
            OverlayState overlayState = NotifyManager.getInstance().getStatus();
            try {
                if (overlayState.isStateReady()) {
                    for (Object listener : listeners) {
                        ((NotifyCenterCallback) listener).onShow();
                    }
                    // Wait up to 3 seconds for the posted task before notifying listeners again
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    BackgroundRunner.post(new RefreshLatchTask(countDownLatch));
                    try {
                        // A timeout or an interrupt is swallowed, so onHide still follows onShow
                        // whether or not the task counted down.
                        countDownLatch.await(3000, TimeUnit.MILLISECONDS);
                    } catch (Throwable th) {
                    }
                    for (Object listener : listeners) {
                        ((NotifyCenterCallback) listener).onHide();
                    }
                }
                // Inside the try, so a listener that throws skips status reporting for this cycle.
                reportStatus(overlayState);
            } catch (Throwable th2) {
            }
            // Read again outside the try, so the return value reflects the state even when a
            // listener or the report threw.
            isStateReady = overlayState.isStateReady();
        }
        return isStateReady;
    }

    /**
     * Reports when the state is not ready, or when DateUtils says the 7200000 interval has passed
     * since the stored last clean time. Only a ready state stamps the time, so not-ready states
     * are reported on every call while ready states are throttled by the interval.
     */
    private static void reportStatus(OverlayState overlayState) {
        if (!overlayState.isStateReady() || DateUtils.isIntervalPassed(NotifySettings.getLastCleanTime(), 7200000)) {
            BackgroundExecutor.execute(new StatusReportTask(overlayState));
            if (overlayState.isStateReady()) {
                NotifySettings.setLastCleanTime(System.currentTimeMillis());
            }
        }
    }

    /**
     * Inflates the notify_center layout and adds its super view to the WindowManager as a
     * full-width window only as tall as the status bar. Before the add, it gives the layout the
     * screen height and these params.
     */
    static void addOverlayView() {
        int statusBarHeight;
        WindowManager windowManager = (WindowManager) KApplication.getInstance().getSystemService("window");
        NotifyCenterSuperLayout notifyCenterSuperLayout = (NotifyCenterSuperLayout) LayoutInflater.from(KApplication.getInstance()).inflate(LayoutResourceIds.notify_center, null).findViewById(ViewResourceIds.notify_center_super_view);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.flags = 16777480;
        layoutParams.gravity = 55;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        notifyCenterSuperLayout.setScreenHeight(ScreenUtils.getScreenHeight());
        Resources resources = Resources.getSystem();
        int systemBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        // Fall back to the app's own status bar height when the system one is unavailable
        if (systemBarHeight > 0) {
            statusBarHeight = systemBarHeight;
        } else {
            statusBarHeight = AppContext.getContext().getDimensionPixelSize(DimenResourceIds.status_bar_height);
        }
        // For example, a 72 px status bar gives a 72 px strip across the whole screen width.
        layoutParams.height = statusBarHeight;
        notifyCenterSuperLayout.setOriginalParams(layoutParams);
        windowManager.addView(notifyCenterSuperLayout, layoutParams);
    }

    /**
     * Always returns true; the overlay work itself happens later in OverlayStartTask, and a
     * failure there does not change this result.
     */
    public static boolean start() {
        ScreenReceiverManager.getInstance().unregister();
        BackgroundRunner.post(new OverlayStartTask());
        return true;
    }

    /**
     * Clears the list layout's records first, then removes the window view only while the layout
     * reports showing. Every exception is swallowed, so a failed removal is silent.
     */
    static void removeOverlayView() {
        try {
            WindowManager windowManager = (WindowManager) KApplication.getInstance().getSystemService("window");
            View self = NotifyCenterSuperLayout.getSelf();
            if (self != null) {
                NotifyCenterSuperLayout notifyCenterSuperLayout = (NotifyCenterSuperLayout) self.findViewById(ViewResourceIds.notify_center_super_view);
                NotifyCenterListLayout notifyCenterListLayout = (NotifyCenterListLayout) notifyCenterSuperLayout.findViewById(ViewResourceIds.panel_list);
                if (notifyCenterListLayout != null) {
                    notifyCenterListLayout.clearRecords();
                }
                if (NotifyCenterSuperLayout.isShowing()) {
                    windowManager.removeView(self);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Returns false only when no NotifyCenterSuperLayout instance exists; otherwise it calls
     * hide() and returns true.
     */
    static boolean hideLayout() {
        boolean hidden = false;
        NotifyCenterSuperLayout self = NotifyCenterSuperLayout.getSelf();
        if (self != null) {
            self.hide();
            hidden = true;
        }
        return hidden;
    }

    /**
     * If the posted task has not finished within 3 seconds, this returns the AtomicBoolean's
     * initial false, even if the hide happens later.
     */
    public static boolean hide() {
        boolean hidden = false;
        if (ThreadUtils.isMainThread()) {
            hidden = hideLayout();
        } else {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            AtomicBoolean result = new AtomicBoolean(false);
            BackgroundRunner.post(new HideResultTask(result, countDownLatch));
            try {
                countDownLatch.await(3000, TimeUnit.MILLISECONDS);
            } catch (Throwable th) {
            }
            hidden = result.get();
        }
        return hidden;
    }

    /**
     * Mirror of hideLayout: false when there is no instance, otherwise show() and true.
     */
    static boolean showLayout() {
        boolean shown = false;
        NotifyCenterSuperLayout self = NotifyCenterSuperLayout.getSelf();
        if (self != null) {
            self.show();
            shown = true;
        }
        return shown;
    }

    /**
     * Same latch-and-timeout pattern as hide(): on the main thread it shows directly, otherwise a
     * timeout yields false.
     */
    public static boolean show() {
        boolean shown = false;
        if (ThreadUtils.isMainThread()) {
            shown = showLayout();
        } else {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            AtomicBoolean result = new AtomicBoolean(false);
            BackgroundRunner.post(new ShowResultTask(result, countDownLatch));
            try {
                countDownLatch.await(3000, TimeUnit.MILLISECONDS);
            } catch (Throwable th) {
            }
            shown = result.get();
        }
        return shown;
    }
}
