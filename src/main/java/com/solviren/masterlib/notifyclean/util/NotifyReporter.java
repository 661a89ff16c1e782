/*
 * Gathers stored notification statistics into one list of SUI upload entries and clears those
 * stores. collectAllReports reads five sources in a fixed order: NotifyRecordCache,
 * ResultRecordCache, and the notify, float and error lists in NotifyCleanStatistics.
 * clearAllRecords empties the same five. Each entry gets its source's event id, desc "1", the
 * encoded parameters and the record time.
 */
package com.solviren.masterlib.notifyclean.util;

import QQPIM.SUI;

import com.solviren.common.filesystem.storage.event.ParamsEncoder;
import com.solviren.masterlib.notifyclean.beans.ActionRecordEntity;
import com.solviren.masterlib.notifyclean.beans.NotifyShowErrorEntity;
import com.solviren.masterlib.notifyclean.beans.SimpleRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通知上报
 *
 */
public class NotifyReporter {

    /**
     * 收集所有上报
     */
    public static List collectAllReports() {
        // Result order follows the calls: cache records first, error records last; an empty source
        // adds nothing.
        List results = new ArrayList();
        results.addAll(buildRecordReports());
        results.addAll(buildSimpleRecordReports());
        results.addAll(buildNotifyStatReports());
        results.addAll(buildFloatStatReports());
        results.addAll(buildErrorReports());

        return results;
    }

    public static void clearAllRecords() {
        clearRecordCache();
        clearSimpleRecordCache();
        clearNotifyStatReports();
        clearFloatStatReports();
        clearErrorReports();
    }

    /**
     * 通知记录
     */
    private static List buildRecordReports() {
        List results = new ArrayList();
        // getRecords rereads nchr.dat first, so saved records are included along with unsaved ones
        // still in memory.
        for (SimpleRecord record : (Collection<SimpleRecord>) NotifyRecordCache.getInstance().getRecords().values()) {
            String value = ParamsEncoder.encode(record.getParams());
            SUI sui = new SUI();
            sui.id = 180129;
            sui.desc = "1";
            sui.paramvalues = value;
            // record time is in milliseconds; dividing by 1000 and casting gives whole seconds, so
            // 5,999 ms becomes 5.
            sui.time = (int) (record.getTime() / 1000);
            results.add(sui);
        }
        return results;
    }

    private static void clearRecordCache() {
        // Empties both maps and rewrites nchr.dat on the calling thread.
        NotifyRecordCache.getInstance().clear();
    }

    /**
     * 简单通知记录
     */
    private static List buildSimpleRecordReports() {
        List results = new ArrayList();
        // Same shape as buildRecordReports but from ResultRecordCache, with event id 180132 and
        // getResultParams instead of getParams.
        for (SimpleRecord record : (Collection<SimpleRecord>) ResultRecordCache.getInstance().getRecords().values()) {
            String value = ParamsEncoder.encode(record.getResultParams());
            SUI sui = new SUI();
            sui.id = 180132;
            sui.desc = "1";
            sui.paramvalues = value;
            sui.time = (int) (record.getTime() / 1000);
            results.add(sui);
        }
        return results;
    }

    private static void clearSimpleRecordCache() {
        ResultRecordCache.getInstance().clear();
    }

    /**
     * 统计头部通知收集
     */
    private static List buildNotifyStatReports() {
        List results = new ArrayList();
        // Casts every stored element to ActionRecordEntity; loadNotifyRecords gives an empty list
        // when the file is missing, so this then returns empty.
        for (ActionRecordEntity record : (List<ActionRecordEntity>) NotifyCleanStatistics.loadNotifyRecords()) {
            String value = ParamsEncoder.encode(record.toReportParams());
            SUI sui = new SUI();
            sui.id = 180180;
            sui.desc = "1";
            sui.paramvalues = value;
            sui.time = (int) (record.time / 1000);
            results.add(sui);
        }
        return results;
    }

    private static void clearNotifyStatReports() {
        NotifyCleanStatistics.clearNotifyRecords();
    }

    /**
     * 统计气泡通知收集
     */
    private static List buildFloatStatReports() {
        List results = new ArrayList();
        // Float list entries use event id 180181; the rest matches the notify list.
        for (ActionRecordEntity record : (List<ActionRecordEntity>) NotifyCleanStatistics.loadFloatRecords()) {
            String value = ParamsEncoder.encode(record.toReportParams());
            SUI sui = new SUI();
            sui.id = 180181;
            sui.desc = "1";
            sui.paramvalues = value;
            sui.time = (int) (record.time / 1000);
            results.add(sui);
        }
        return results;
    }

    private static void clearFloatStatReports() {
        NotifyCleanStatistics.clearFloatRecords();
    }

    /**
     * 统计错误报告
     */
    private static List buildErrorReports() {
        List results = new ArrayList();
        // Error entries use event id 180202 and are cast to NotifyShowErrorEntity.
        for (NotifyShowErrorEntity record : (List<NotifyShowErrorEntity>) NotifyCleanStatistics.loadErrorRecords()) {
            String value = ParamsEncoder.encode(record.toReportParams());
            SUI sui = new SUI();
            sui.id = 180202;
            sui.desc = "1";
            sui.paramvalues = value;
            sui.time = (int) (record.time / 1000);
            results.add(sui);
        }
        return results;
    }

    private static void clearErrorReports() {
        NotifyCleanStatistics.clearErrorRecords();
    }
}
