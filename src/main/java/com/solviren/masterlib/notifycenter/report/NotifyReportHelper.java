/*
 * Turns the action records kept by NotifyRecordStore into SUI report entries and clears that store
 * on flush. getReportList reads the records without removing them, so it must be called before
 * flushReports, which deletes them. Raw reports bypass the store and go straight to the SUI
 * reporter.
 */
package com.solviren.masterlib.notifycenter.report;

import QQPIM.SUI;

import com.solviren.common.filesystem.storage.event.EventParams;
import com.solviren.masterlib.helper.SuiBuilder;
import com.solviren.masterlib.helper.SuiReporter;
import com.solviren.masterlib.notifycenter.background.NotifyRecordStore;
import com.solviren.masterlib.notifyclean.beans.ActionRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class NotifyReportHelper {

    public static void reportRaw(final int aKey, final String[] aData) {
        SuiReporter.reportSui(aKey, aData);
    }

    public static List getReportList() {
        List report = new ArrayList();
        report.addAll(buildReportList());
        return report;
    }

    public static void flushReports() {
        saveRecords();
    }

    private static List buildReportList() {
        List<ActionRecordEntity> records;
        ArrayList<SUI> arrayList = new ArrayList();
        records = NotifyRecordStore.loadRecords();
        for (ActionRecordEntity record : records) {
            // Each stored record becomes one entry under event 180288, built from its report
            // parameters.
            SUI sui = SuiBuilder.buildSuiWithParams(180288, EventParams.from(record.toReportParams()));
            // Record time is in milliseconds, the report wants seconds.
            sui.time = (int) (record.time / 1000);
            arrayList.add(sui);
        }
        return arrayList;
    }

    private static void saveRecords() {
        NotifyRecordStore.clearRecords();
    }
}
