/*
 * Reports notification-clean events and keeps three local lists of statistics records in object
 * cache files: notify records in ncs.dat, float records in ncfs.dat and error records in
 * nshowe.dat. Event counts go straight to StatsReporter by numeric event id, while record lists
 * are handed to background tasks. Each save loads the stored list, appends and writes the whole
 * list back; each load returns an empty list rather than null.
 */
package com.solviren.masterlib.notifyclean.util;

import com.solviren.common.utils.pm.Logger;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.toolbox.perimission.report.ObjectCacheStore;
import com.solviren.masterlib.toolbox.settings.report.ReportSettings;

import java.util.ArrayList;
import java.util.List;

public class NotifyCleanStatistics {

    public static void onStart() {
    }

    public static void onStop() {
    }

    public static void onOperation(boolean isClean, int actionType) {
    }

    /**
     * Picks one event id from actionType and isClean: 0 with clean reports 180130, 0 without
     * 180136, 1 with clean 180131, 1 without 180137; any other actionType reports nothing.
     */
    public static void reportOperation(boolean isClean, int actionType) {
        if (actionType == 0) {
            if (isClean) {
                StatsReporter.report(180130);
            } else {
                StatsReporter.report(180136);
            }
        } else if (actionType == 1) {
            if (isClean) {
                StatsReporter.report(180131);
            } else {
                StatsReporter.report(180137);
            }
        }
    }

    /**
     * Wraps one bean in a single-element list so it takes the same path as reportRecords.
     */
    public static void reportRecord(NotificationBean notification, int selectType,
                                    boolean isFloat) {
        List records = new ArrayList();
        records.add(notification);
        reportRecords(records, selectType, isFloat);
    }

    public static void reportRecords(final List records, final int selectType,
                                     final boolean isFloat) {

        if (records == null) {
            return;
        }

        Logger.log("km_m_notifyclean_NotifyCleanStatistic", "operation "
                + selectType + " isFloatingWindow " + isFloat);

        // The permission flag is read on the calling thread and passed to the task, which then
        // runs with that snapshot.
        final boolean permitted = ReportSettings.isReportPermitted();

        new OperationReportTask(records, isFloat, selectType,
                permitted).startThread();
    }

    /**
     * 上报通知记录（若用户允许上报）
     */
    public static void reportRecordsIfEnabled(final List records) {
        if (ReportSettings.isReportEnabled()) {
            new RecordUploadTask(records).startThread();
        }
    }

    /**
     * 报告用户点击进入设置页面
     */
    public static void reportOpenSettingPage() {
        Logger.log("km_m_notifyclean_NotifyCleanStatistic",
                "openSettingPage|EMID_KM_NotifyClean_Access_Setting_Page");

        StatsReporter.report(180134);
    }

    /**
     * 报告收取到通知的数量
     */
    public static void reportCollectNumber() {
        Logger.log("km_m_notifyclean_NotifyCleanStatistic",
                "collectNumber|EMID_KM_NotifyClean_Notification_Collect");

        StatsReporter.report(180138);
    }

    /**
     * Null or empty input returns before any file access. Otherwise a stored list of 3 plus 2 new
     * records gives 5 written back; the file name is used for both arguments of save and load.
     */
    public static void saveNotifyRecords(List records) {
        if (records == null || records.size() == 0) {
            return;
        }
        List dataList = loadNotifyRecords();
        dataList.addAll(records);

        ObjectCacheStore.save(dataList,
                "ncs.dat",
                "ncs.dat");
    }

    /**
     * A missing file, a failed read or a stored value that is not a List all end as an empty
     * ArrayList, so callers can iterate without null checks.
     */
    public static List loadNotifyRecords() {
        List dataList = null;
        try {
            dataList = (List) ObjectCacheStore.load(
                    "ncs.dat",
                    "ncs.dat");
        } catch (Throwable e) {
        }
        if (dataList == null) {
            dataList = new ArrayList();
        }

        return dataList;
    }

    public static void clearNotifyRecords() {
        ObjectCacheStore
                .delete(
                        "ncs.dat");
    }

    /**
     * Same load, append and rewrite as saveNotifyRecords, on ncfs.dat.
     */
    public static void saveFloatRecords(List records) {
        if (records == null || records.size() == 0) {
            return;
        }
        List dataList = loadFloatRecords();
        dataList.addAll(records);

        ObjectCacheStore.save(dataList,
                "ncfs.dat",
                "ncfs.dat");
    }

    public static List loadFloatRecords() {
        List dataList = null;
        try {
            dataList = (List) ObjectCacheStore.load(
                    "ncfs.dat",
                    "ncfs.dat");
        } catch (Throwable e) {
        }
        if (dataList == null) {
            dataList = new ArrayList();
        }

        return dataList;
    }

    public static void clearFloatRecords() {
        ObjectCacheStore
                .delete(
                        "ncfs.dat");
    }

    /**
     * Read side only for nshowe.dat; this class has no method that writes it.
     */
    public static List loadErrorRecords() {
        List dataList = null;
        try {
            dataList = (List) ObjectCacheStore.load(
                    "nshowe.dat",
                    "nshowe.dat");
        } catch (Throwable e) {
        }
        if (dataList == null) {
            dataList = new ArrayList();
        }

        return dataList;
    }

    public static void clearErrorRecords() {
        ObjectCacheStore
                .delete(
                        "nshowe.dat");
    }
}
