/*
 * Sends typed requests from the calling process to the shark service over Binder. Each method puts
 * a request struct and an answer struct into two bundles under a matching pair of keys, then calls
 * runProcess on the service from SharkProcClient with a command id and a result callback. The
 * answer key passed to runProcess must equal the key that the callback reads back. Only
 * reportSoftUsage blocks for its result; the other three return at once and report through their
 * callbacks.
 */
package com.solviren.masterlib.shark.service.stub;

import JceStruct.Feature.CSFeature;
import JceStruct.Feature.SCFeature;
import newpackage.Protocol.MConfigUpdate.CSConfInfo;
import newpackage.Protocol.MConfigUpdate.SCConfInfo;
import JceStruct.MMGRReport.CSReportInfo;

import QQPIM.CSGetSoftClearType;
import QQPIM.SCGetSoftClearType;

import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.NonNull;

import com.solviren.masterlib.shark.softclear.SoftClearCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import lanlalin.module.network.shark.config.NetworkConfigCallback;
import lanlalin.module.network.shark.report.NetworkReportCallback;

public final class SharkRequests {
    /**
     * Hands the report to the shark process and waits up to 30 seconds for its answer.
     */
    public static boolean reportSoftUsage(List vecFeature) throws RemoteException {
        boolean result = false;
        // SoftUsageCallback sets this flag before counting the latch down, so the value is visible
        // here once await returns.
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        CSFeature csFeature = new CSFeature();
        // The caller's list is copied into a new ArrayList before it is sent.
        csFeature.vecFeature = new ArrayList(vecFeature);
        SCFeature scFeature = new SCFeature();
        Bundle csBundle = new Bundle();
        csBundle.putSerializable("key_cs_softusage_report", csFeature);
        Bundle scBundle = new Bundle();
        scBundle.putSerializable("key_sc_softusage_report", scFeature);
        ((SharkProcService) SharkProcClient.getInstance().getService()).runProcess(3651,
                "key_cs_softusage_report",
                "key_sc_softusage_report",
                csBundle,
                scBundle,
                new SoftUsageCallback(atomicBoolean, countDownLatch));
        try {
            // The wait ends on the first answer or after 30000 ms, and its return value is
            // ignored, so the flag alone decides. Example: no answer within 30 s gives false; an
            // answer with retCode 0 after 2 s gives true.
            countDownLatch.await(30000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt status so callers can still see it; the method then returns
            // whatever the flag holds.
            Thread.currentThread().interrupt();
        }
        if (atomicBoolean.get()) {
            result = true;
        }
        return result;
    }

    public static void requestSoftClear(CSGetSoftClearType csSoftClearReport, SoftClearCallback softClearCallback) throws RemoteException {
        SCGetSoftClearType scSoftClearReport = new SCGetSoftClearType();
        scSoftClearReport.vecSoftClears = new ArrayList();

        Bundle csBundle = new Bundle();
        csBundle.putSerializable("key_cs_soft_clean", csSoftClearReport);
        Bundle scBundle = new Bundle();
        scBundle.putSerializable("key_sc_soft_clean", scSoftClearReport);

        ((SharkProcService) SharkProcClient.getInstance().getService()).runProcess(
                822,
                "key_cs_soft_clean",
                "key_sc_soft_clean",
                csBundle,
                scBundle,
                new SoftClearResultCallback(softClearCallback));
    }

    /**
     * Returns once the request is handed over; the result reaches networkConfigCallback later
     * through ConfigUpdateCallback, which accepts a null callback.
     */
    public static void updateConfig(ArrayList vecInfo, final NetworkConfigCallback networkConfigCallback) throws RemoteException {
        CSConfInfo csConfInfo = new CSConfInfo();
        csConfInfo.vecInfo = vecInfo;
        SCConfInfo scConfInfo = new SCConfInfo();
        scConfInfo.vecConfInfo = new ArrayList();

        Bundle csBundle = new Bundle();
        csBundle.putSerializable("key_cs_config_update", csConfInfo);
        Bundle scBundle = new Bundle();
        scBundle.putSerializable("key_sc_config_update", scConfInfo);
        ((SharkProcService) SharkProcClient.getInstance().getService()).runProcess(
                108,
                "key_cs_config_update",
                "key_sc_config_update",
                csBundle,
                scBundle,
                new ConfigUpdateCallback(networkConfigCallback));
    }

    public static void reportSecure(@NonNull CSReportInfo csReportInfo, final NetworkReportCallback networkReportCallback) throws RemoteException {
        Bundle csBundle = new Bundle();
        csBundle.putSerializable("key_cs_report_secure", csReportInfo);

        Bundle scBundle = new Bundle();
        // The answer key maps to null; ReportCallback decides success from errCode alone.
        scBundle.putSerializable("key_sc_report_secure", null);
        ((SharkProcService) SharkProcClient.getInstance().getService()).runProcess(
                4060,
                "key_cs_report_secure",
                "key_sc_report_secure",
                csBundle,
                scBundle,
                new ReportCallback(networkReportCallback));
    }
}
