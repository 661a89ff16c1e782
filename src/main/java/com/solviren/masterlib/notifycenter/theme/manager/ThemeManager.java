/*
 * Decides which catalog themes are active now, orders them for display and lists those already
 * downloaded. getLocalThemes pulls ThemeListLoader.getAvailableThemes and orders the result with
 * sortThemes. It keeps each entry whose file, named by ThemeDownloader from its URL, exists in the
 * cloud directory, turns that entry into a CloudThemeItem and starts a ReportTask for it.
 * ThemeListLoader uses isActive to filter the catalog.
 */
package com.solviren.masterlib.notifycenter.theme.manager;

import com.solviren.masterlib.time.DateUtils;
import com.solviren.masterlib.notifycenter.theme.model.CloudThemeItem;
import com.solviren.masterlib.notifycenter.theme.catalog.ThemeCatalogEntry;
import com.solviren.masterlib.notifycenter.theme.catalog.ThemeListLoader;
import com.solviren.masterlib.notifycenter.theme.settings.ThemeSettings;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ThemeManager {

    ThemeManager() {

    }

    public static ThemeManager getInstance() {
        return ThemeManagerHolder.instance;
    }

    /**
     * Both bounds are exclusive. A ParseException on either one leaves the end at 0, so the entry
     * counts as inactive.
     */
    public boolean isActive(ThemeCatalogEntry themeEntry) {
        long currentTimeMillis = System.currentTimeMillis();
        long activeStartTime = 0, activeEndTime = 0;
        try {
            activeStartTime = DateUtils.parseTime(themeEntry.getStartTime());
            activeEndTime = DateUtils.parseTime(themeEntry.getEndTime());
        } catch (ParseException e) {
        }
        return currentTimeMillis > activeStartTime && currentTimeMillis < activeEndTime;
    }

    /**
     * Output order: first any entry for the current theme whose window is closed, then entries
     * with recommend == 1, then all others. The last two groups are each sorted by
     * ThemeSortComparator. An active current theme is placed by its recommend flag like any other
     * entry.
     */
    public List sortThemes(List themes) {
        List sorted = new ArrayList();
        List recommend = new ArrayList();
        List normal = new ArrayList();
        Iterator iterator = themes.iterator();
        while (iterator.hasNext()) {
            ThemeCatalogEntry catalogEntry = (ThemeCatalogEntry) iterator.next();

            if (catalogEntry.getId() == ThemeSettings.getCurrentThemeIndex() && !isActive(catalogEntry)) {
                sorted.add(catalogEntry);
            } else {

                if (catalogEntry.getRecommend() == 1) {
                    recommend.add(catalogEntry);
                } else {
                    normal.add(catalogEntry);
                }
            }
        }

        Collections.sort(recommend, new ThemeSortComparator(this));
        Iterator recommendIterator = recommend.iterator();
        while (recommendIterator.hasNext()) {
            ThemeCatalogEntry entry = (ThemeCatalogEntry) recommendIterator.next();
            sorted.add(entry);
        }

        Collections.sort(normal, new ThemeSortComparator(this));
        Iterator normalIterator = normal.iterator();
        while (normalIterator.hasNext()) {
            ThemeCatalogEntry entry = (ThemeCatalogEntry) normalIterator.next();
            sorted.add(entry);
        }
        return sorted;
    }

    public List getLocalThemes() {
        List localThemes = new ArrayList();
        String cloudPath = ThemeSettings.getCloudDir();
        Iterator iterator = getInstance().sortThemes(ThemeListLoader.getAvailableThemes()).iterator();
        while (iterator.hasNext()) {
            ThemeCatalogEntry themeEntry = (ThemeCatalogEntry) iterator.next();
            CloudThemeItem item = new CloudThemeItem();
            String fileName = ThemeDownloader.getInstance().getFileNameFromUrl(themeEntry.getUrl());
            File bgFile = new File(cloudPath, fileName);
            if (bgFile.exists()) {
                item.setThemeId(themeEntry.getId());
                item.setRecommend(themeEntry.getRecommend());
                item.setPath(cloudPath + File.separator + fileName);
                localThemes.add(item);
                // Reports once per local theme found on every call, with the theme id as the only
                // argument.
                report(180414, new String[] {
                    String.valueOf(themeEntry.getId())
                });
            }
        }
        return localThemes;
    }

    public void report(int index, String[] arr) {
        new ReportTask(this, index, arr).startThread();
    }
}
