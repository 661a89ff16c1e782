/*
 * Decides whether the finish page is still within its cooling time after the last visit.
 * recordVisit saves the visit time and the running process count. isWithinCoolingTime compares the
 * elapsed minutes with the global cooling time from the update list. It clears the visit early
 * when the clock went backwards, or when no scene switch is recorded and at least three more
 * processes are running than at the visit. State lives in the shared finish_page preferences, with
 * an in-memory copy of the visit time.
 */
package com.solviren.master.main.ui.finishpage.manager;

import android.content.SharedPreferences;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.utils.system.ProcessUtils;
import com.solviren.master.main.ui.finishpage.a.ModeConfig;
import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.solviren.masterlib.network.updatelist.UpdateListManager;

import QQPIM.CommList;

import java.util.List;

public class FinishPageVisitTracker {
    private static volatile FinishPageVisitTracker instance;

    /**
     * -1 means the value has not yet been read from preferences, and 0 means the visit was
     * cleared.
     */
    private long lastVisitMillis;

    private FinishPageVisitTracker() {
        this.lastVisitMillis = -1;
    }


    /**
     * Any exception, including one caused by a null config from ModeConfig.parse, is swallowed and
     * yields false.
     */
    public boolean isWithinCoolingTime() {
        boolean inCoolingTime = false;
        try {
            long lastVisitMillis = loadLastVisit();
            if (lastVisitMillis != 0) {
                int switchTo = ScenesManager.getInstance().getLastTo();
                // The process-count check runs only when ScenesManager reports -1 as the last
                // switch target, and only if a count was saved; clearVisit stores -1 to mark that
                // none was.
                if (switchTo == -1) {
                    int lastTimeRunningAppCount = getRunningAppCount();
                    if (lastTimeRunningAppCount != -1) {
                        List currentRunningTasks = ProcessUtils.getRunningProcesses(AppContextHolder.getContext(), (List) null);
                        int currentProcessCount = currentRunningTasks.size();
                        // For example, 10 processes at the visit and 13 now gives 3, which meets
                        // the threshold, so the visit is cleared and the page counts as out of
                        // cooling time.
                        int delta = currentProcessCount - lastTimeRunningAppCount;
                        int threshold = 3;
                        if (delta >= threshold) {
                            clearVisit();
                            return inCoolingTime;
                        }
                    }
                }

                long lastTime = System.currentTimeMillis();
                // Integer division gives whole minutes, so 150000 ms elapsed is 2 minutes. A
                // negative value means the clock is behind the saved time, so the visit is
                // dropped.
                long diffMinute = (lastTime - lastVisitMillis) / 1000 / 60;
                if (diffMinute < 0) {
                    clearVisit();
                    return inCoolingTime;
                }
                CommList detail = UpdateListManager.getInstance().getCommList(40475);
                ModeConfig config = ModeConfig.parse(detail);
                int coolingTime = config.getGlobalCoolingTime();
                // With a cooling time of 30, 29 minutes is still cooling and 30 is not.
                if (diffMinute < coolingTime) {
                    inCoolingTime = true;
                }
            }
        } catch (Throwable e) {
        }
        return inCoolingTime;
    }


    /**
     * The in-memory time is set first, so it stays updated in this process even if reading the
     * process list later throws and nothing is committed.
     */
    public void recordVisit() {
        try {
            long currentMillis = System.currentTimeMillis();
            this.lastVisitMillis = currentMillis;

            SharedPreferences prefs = getPrefs();

            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("finish_page_visit_millis", lastVisitMillis);

            List runningTasks = ProcessUtils.getRunningProcesses(AppContextHolder.getContext(), (List) null);
            int runningAppCount = runningTasks.size();
            editor.putInt("running_app_count", runningAppCount);
            editor.commit();
        } catch (Throwable e) {
        }
    }

    public void clearVisit() {
        this.lastVisitMillis = 0;
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("finish_page_visit_millis", 0);
        editor.putInt("running_app_count", -1);
        editor.commit();
    }

    private long loadLastVisit() {
        // A stored -1 or a missing entry leaves the field at -1, so preferences are read again on
        // the next call.
        if (this.lastVisitMillis == -1) {
            SharedPreferences prefs = getPrefs();
            this.lastVisitMillis = prefs.getLong("finish_page_visit_millis", -1);
        }

        return this.lastVisitMillis;
    }

    /**
     * Defaults to 0 when nothing is stored, unlike the -1 that clearVisit writes.
     */
    public int getRunningAppCount() {
        return getPrefs().getInt("running_app_count", 0);
    }

    private SharedPreferences getPrefs() {
        FinishPageManager pageManager = FinishPageManager.getInstance();
        return pageManager.getPrefs();
    }

    public static FinishPageVisitTracker getInstance() {
        if (instance == null) {
            synchronized (FinishPageManager.class) {
                if (instance == null) {
                    instance = new FinishPageVisitTracker();
                }
            }
        }
        return instance;
    }

}
