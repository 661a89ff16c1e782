package com.solviren.masterlib.notifycenter.theme.manager;

import com.solviren.masterlib.notifycenter.theme.catalog.ThemeCatalogEntry;

import java.util.Comparator;

/**
 * Higher priority first.
 */
class ThemeSortComparator implements Comparator {
    final ThemeManager manager;

    ThemeSortComparator(ThemeManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(Object a, Object b) {
        int left = ((ThemeCatalogEntry) a).getPriority();
        int right = ((ThemeCatalogEntry) b).getPriority();
        return left > right ? -1 : (left == right ? 0 : 1);
    }
}
