package com.solviren.masterlib.shark.report;

import JceStruct.MMGRReport.CSReportInfo;

import QQPIM.SUI;

import com.solviren.masterlib.shark.service.stub.SharkRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import lanlalin.module.network.shark.report.NetworkReportCallback;

/**
 * Uploads statistics items (SUI) to the cloud as one report, through the shark process. The
 * upload waits up to 30 seconds for the cloud's answer.
 */
public class ReportSender {
    private static final ReportSender instance = new ReportSender();

    ReportSender() {
    }

    public static ReportSender getInstance() {
        return instance;
    }

    /** True when the cloud took the items; an empty list sends nothing and gives false. */
    public boolean uploadRecords(List records) {
        if (records == null || records.isEmpty()) {
            return false;
        }
        CSReportInfo report = new CSReportInfo();
        report.vecSUI = new ArrayList(records);
        final AtomicBoolean success = new AtomicBoolean(false);
        final CountDownLatch latch = new CountDownLatch(1);
        try {
            SharkRequests.reportSecure(report, new NetworkReportCallback() {
                @Override
                public void onReportResult(boolean ok) {
                    success.set(ok);
                    latch.countDown();
                }
            });
            latch.await(30, TimeUnit.SECONDS);
        } catch (Throwable e) {
            return false;
        }
        return success.get();
    }

    /** Reports that the push message with this id arrived: item 382249, the id as its parameter. */
    public boolean reportEvent(String msgId) {
        SUI sui = new SUI();
        sui.id = 382249;
        sui.desc = "1";
        sui.paramvalues = msgId;
        sui.time = (int) (System.currentTimeMillis() / 1000L);
        List list = new ArrayList();
        list.add(sui);
        return uploadRecords(list);
    }
}
