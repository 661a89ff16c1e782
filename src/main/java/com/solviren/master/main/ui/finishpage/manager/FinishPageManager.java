/*
 * Process-wide holder for the finish page's shared objects: the finish_page preferences, the
 * rating prefs, the ad loader, the visit tracker and the countdown manager, all created once when
 * the singleton is built. FinishPageRatingPrefs and FinishPageVisitTracker read their preferences
 * back through getInstance().getPrefs(), so both share this one preference file.
 */
package com.solviren.master.main.ui.finishpage.manager;

import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.master.main.ui.finishpage.b.PageKeys;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;

public class FinishPageManager {

    private static volatile FinishPageManager instance;

    /**
     * Field initializers run inside the private constructor, so KApplication's context must be
     * available by the first getInstance call.
     */
    private SharedPreferences prefs = FileStorage.getSharedPreferences(KApplication.getAppContext(), "finish_page");
    private FinishPageRatingPrefs ratingPrefs = new FinishPageRatingPrefs();
    private final FinishPageAdLoader adLoader = new FinishPageAdLoader();
    private final FinishPageVisitTracker visitTracker = FinishPageVisitTracker.getInstance();
    private final MemorySqueezeManager countdown = MemorySqueezeManager.getInstance();
    private VisitManager refreshTimer;

    public static FinishPageManager getInstance() {
        if (instance == null) {
            synchronized (FinishPageManager.class) {
                if (instance == null) {
                    instance = new FinishPageManager();
                }
            }
        }
        return instance;
    }

    private FinishPageManager() {
    }

    public FinishPageRatingPrefs getRatingPrefs() {
        return ratingPrefs;
    }

    /**
     * Makes a new one-day visit counter keyed by the status's page key and replaces the stored one
     * on each call. A status value outside 1 to 4 gives an empty key.
     */
    public VisitManager createRefreshTimer(FinishPageItemInfo status) {
        String pageKey = pageKeyOf(status);
        this.refreshTimer = new VisitManager(pageKey, DateUtils.DAY_IN_MILLIS);
        return this.refreshTimer;
    }

    public FinishPageAdLoader getAdLoader() {
        return adLoader;
    }

    public FinishPageVisitTracker getVisitTracker() {
        return visitTracker;
    }

    public MemorySqueezeManager getCountdown() {
        return countdown;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    private String pageKeyOf(FinishPageItemInfo status) {
        int statusValue = status.getValue();
        return PageKeys.getPageKey(statusValue);
    }
}
