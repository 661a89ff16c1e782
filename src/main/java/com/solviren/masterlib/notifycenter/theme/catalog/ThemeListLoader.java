/*
 * Builds the theme catalog from the comm list with id 40476 held by UpdateListManager, then
 * narrows it to the themes to offer now. fetchThemeList turns each list element into a
 * ThemeCatalogEntry and drops any element that fails to parse. getThemes exposes that list, and
 * getAvailableThemes filters it through ThemeManager.isActive while still keeping the currently
 * selected theme. Nothing is cached, so each call rebuilds the list from UpdateListManager.
 */
package com.solviren.masterlib.notifycenter.theme.catalog;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

import android.text.TextUtils;

import com.solviren.common.utils.misc.StringSplitter;
import com.solviren.masterlib.network.updatelist.UpdateListManager;
import com.solviren.masterlib.notifycenter.theme.manager.ThemeManager;
import com.solviren.masterlib.notifycenter.theme.settings.ThemeSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ThemeListLoader {

    public static List getThemes() {
        return fetchThemeList();
    }

    /**
     * Keeps entries whose time window contains now, plus the entry whose id equals the current
     * theme index even when its window has passed, so the applied theme stays listed.
     */
    public static List getAvailableThemes() {
        List mThemeList = new ArrayList();

        Iterator iterator = getThemes().iterator();
        while (iterator.hasNext()) {
            ThemeCatalogEntry entry = (ThemeCatalogEntry) iterator.next();

            if (ThemeManager.getInstance().isActive(entry)) {
                mThemeList.add(entry);
            }
            else if (entry.getId() == ThemeSettings.getCurrentThemeIndex()) {
                mThemeList.add(entry);
            }
        }

        return mThemeList;
    }

    private static List fetchThemeList() {
        List list = new ArrayList();
        CommList commList = UpdateListManager.getInstance().getCommList(40476);
        // A missing list or element vector gives an empty list, never null.
        if (commList == null || commList.vctCommList == null) {
            return list;
        }

        for (Iterator iterator = commList.vctCommList.iterator(); iterator.hasNext();) {
            CommElementInfo element = (CommElementInfo) iterator.next();
            try {
                ThemeCatalogEntry themeEntry = new ThemeCatalogEntry();
                themeEntry.setId(Integer.valueOf(element.data1.trim()).intValue());
                themeEntry.setUrl(element.data2);
                themeEntry.setMd5(element.data3);
                themeEntry.setVersion(Integer.valueOf(element.data4.trim()).intValue());
                themeEntry.setRecommend(Integer.valueOf(element.data5.trim()).intValue());
                themeEntry.setPriority(Integer.valueOf(element.data6.trim()).intValue());

                // data7 holds "start;end" of the active period
                String times[] = StringSplitter.splitNonEmpty(element.data7, ";");
                // When the split returns null, both times stay unset; empty parts become null.
                if (null != times) {
                    String startTime = (TextUtils.isEmpty(times[0])) ? null : times[0];
                    String endTime = (TextUtils.isEmpty(times[1])) ? null : times[1];
                    themeEntry.setStartTime(startTime);
                    themeEntry.setEndTime(endTime);
                }

                list.add(themeEntry);
            } catch (Throwable e) {
                continue;
            }
        }
        return list;
    }
}
