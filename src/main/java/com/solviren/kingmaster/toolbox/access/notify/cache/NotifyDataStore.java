/*
 * Keeps three append-only lists, each in its own ObjectCacheStore file, which is named twice in
 * every call. Each add method loads the current list, appends the new items and saves the whole
 * list back. Nothing removes duplicates. Loads that fail or find nothing give a new empty
 * ArrayList, so the add methods can append without checking for null.
 */
package com.solviren.kingmaster.toolbox.access.notify.cache;

import com.solviren.masterlib.toolbox.perimission.report.ObjectCacheStore;

import java.util.ArrayList;
import java.util.List;

public class NotifyDataStore {
    public static void addStoredItems(List<String> items) {
        // Null or empty input returns before any load or save, so no file is written.
        if (items != null) {
            if (items.size() != 0) {
                List<String> temps = loadStoredItems();
                // Duplicates are kept: stored [a] plus input [a, b] is saved as [a, a, b].
                temps.addAll(items);
                ObjectCacheStore.save(temps, "anst.dat", "anst.dat");
            }
        }
    }

    public static List<String> loadStoredItems() {
        List<String> items = null;
        try {
            // The raw cast is unchecked; a load that throws is swallowed and treated the same as a
            // missing file.
            items = (List) ObjectCacheStore.load("anst.dat", "anst.dat");
        } catch (Throwable e) {
        }
        if (items == null) {
            return new ArrayList();
        }
        return items;
    }

    /**
     * Appends the user's handling changes (ActionRecordEntity) to the stored ones for the next
     * report. Null or empty input leaves the file untouched.
     */
    public static void commit(List records) {
        if (records != null && records.size() != 0) {
            List temps = null;
            try {
                temps = (List) ObjectCacheStore.load("anar.dat", "anar.dat");
            } catch (Throwable e) {
            }
            if (temps == null) {
                temps = new ArrayList();
            }
            temps.addAll(records);
            ObjectCacheStore.save(temps, "anar.dat", "anar.dat");
        }
    }

    public static void addFilteredItems(List<String> items) {
        if (items != null) {
            if (items.size() != 0) {
                List<String> temps = loadFilteredItems();
                temps.addAll(items);
                ObjectCacheStore.save(temps, "anfs.dat", "anfs.dat");
            }
        }
    }

    public static List<String> loadFilteredItems() {
        List<String> items = null;
        try {
            // Same fallback as loadStoredItems: a failed or empty load becomes a fresh list.
            items = (List) ObjectCacheStore.load("anfs.dat", "anfs.dat");
        } catch (Throwable e) {
        }
        if (items == null) {
            return new ArrayList();
        }
        return items;
    }
}
