/*
 * Keeps user action records in a cached object file, queues single keys and daily item summaries
 * as storage events, and builds those summaries from the notify center's item lists. A record is
 * appended by loading the whole list, adding to it and saving it, so each save rewrites every
 * stored record; clearRecords deletes the file. reportIfDue acts only while the service client
 * reports monitoring, and keys its once-a-day check off the last tip time in NotifySettings.
 */
package com.solviren.masterlib.notifycenter.background;

import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.event.StorageEvent;
import com.solviren.common.filesystem.storage.event.StorageEventBus;
import com.solviren.masterlib.notifycenter.client.NotifyServiceClient;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.prefs.NotifySettings;
import com.solviren.masterlib.notifycenter.quick.NotifyCenterManager;
import com.solviren.masterlib.notifyclean.beans.ActionRecordEntity;
import com.solviren.masterlib.toolbox.perimission.report.ObjectCacheStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotifyRecordStore {

    public static void saveRecord(ActionRecordEntity record) {
        if (record != null) {
            List records;
            records = loadRecords();
            records.add(record);
            ObjectCacheStore.save(records, "ncen.dat", "ncen.dat");
        }
    }

    public static List loadRecords() {
        List records = null;

        try {
            // Any load failure, including a stored value that is not a List, is swallowed and
            // yields an empty list, so callers never get null.
            records = (List) ObjectCacheStore.load("ncen.dat", "ncen.dat");
        } catch (Throwable th) {
        }
        if (records == null) {
            return new ArrayList();
        }
        return records;
    }

    public static void clearRecords() {
        ObjectCacheStore.delete("ncen.dat");
    }

    public static void saveKey(String record) {
        List dataList = new ArrayList();
        dataList.addAll(Arrays.asList(new String[]{record}));
        // Wraps the one string in an event stamped with the current time and posts it on the
        // shared bus.
        StorageEvent event = new StorageEvent(180287, System.currentTimeMillis(), (String[]) dataList.toArray(new String[dataList.size()]));
        StorageEventBus.getInstance().post(event);
    }

    // Sends the item summaries at most once a day while the service is monitoring.
    public static void reportIfDue() {
        if (NotifyServiceClient.isMonitoring()) {
            long now = System.currentTimeMillis();
            long lastReport = NotifySettings.getLastTipTime();
            // With no stored time, a time one day back is stored, so the first check is already
            // due.
            if (0 == lastReport) {
                lastReport = now - 86400000;
                NotifySettings.setLastTipTime(lastReport);
            }
            // The absolute difference also counts a clock set backwards by a day or more.
            if (Math.abs(now - lastReport) >= 86400000) {
                String cleared = buildSummary(0);
                String kept = buildSummary(1);
                // The time is saved only after posting, so when either summary is empty the check
                // repeats on the next call.
                if (!(TextUtils.isEmpty(cleared) || TextUtils.isEmpty(kept))) {
                    List dataList = new ArrayList();
                    dataList.addAll(Arrays.asList(new String[]{cleared, kept}));
                    StorageEvent event = new StorageEvent(180286, System.currentTimeMillis(), (String[]) dataList.toArray(new String[dataList.size()]));
                    StorageEventBus.getInstance().post(event);
                    NotifySettings.setLastTipTime(now);
                }
            }
        }
    }

    // Joins the item names with ';'; for filter 1 the first five items are skipped.
    private static String buildSummary(int filter) {
        String result = "";
        List items = NotifyCenterManager.getInstance(KApplication.getAppContext()).getItemsByType(filter);
        if (!(items == null || items.isEmpty())) {
            for (int i = 0; i < items.size(); i++) {
                // With type-1 items named A to G this yields F;G; empty names are skipped without
                // adding a separator.
                if (filter != 1 || i >= 5) {
                    String name = ((NotifyItem) items.get(i)).getName();
                    if (!TextUtils.isEmpty(name)) {
                        if (!TextUtils.isEmpty(result)) {
                            result = result + ";";
                        }
                        result = result + name;
                    }
                }
            }
        }
        return result;
    }
}
