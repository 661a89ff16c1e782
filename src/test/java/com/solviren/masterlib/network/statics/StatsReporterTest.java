package com.solviren.masterlib.network.statics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import JceStruct.MMGRReport.CSReportInfo;

import QQPIM.SUI;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.event.StorageEventBus;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;
import com.solviren.masterlib.notifycenter.notifydex.settings.NotifyPrefs;
import com.solviren.masterlib.shark.report.ReportSender;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import lanlalin.module.network.shark.request.NetworkRequester;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Counted actions reach the cloud as one statistics report, through the shark service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class StatsReporterTest {

    @Before
    public void bindSharkService() {
        // The main process binds to the service, which runs in the service process.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SharkProcRemoteService.class),
                Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent()));
    }

    @Test
    public void savedActionsAreUploadedThroughTheSharkService() throws Exception {
        // The cloud takes the report.
        NetworkRequester.getInstance().setAnswer(4060, new SUI());
        StatsReporter.report(180114);
        StatsReporter.report(180114);
        StatsReporter.saveActionData(382002);

        FutureTask<Boolean> upload = new FutureTask<Boolean>(new Callable<Boolean>() {
            public Boolean call() {
                return ReportSender.getInstance().uploadRecords(StatsReporter.getSavedActionData());
            }
        });
        new Thread(upload).start();
        while (!upload.isDone()) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        assertTrue(upload.get());
        List items = ((CSReportInfo) NetworkRequester.getInstance().getLastRequest(4060)).vecSUI;
        assertEquals(2, items.size());
        SUI first = (SUI) items.get(0);
        SUI second = (SUI) items.get(1);
        assertEquals(180114 + 382002, first.id + second.id);
        assertEquals("2", (first.id == 180114 ? first : second).desc);
        StatsReporter.clearSavedActionData();
        assertEquals(0, StatsReporter.getSavedActionData().size());
        NetworkRequester.getInstance().setAnswer(4060, null);
    }

    @Test
    public void shadeRecordsAreUploadedOnceTheReportIntervalHasPassed() throws Exception {
        NetworkRequester.getInstance().setAnswer(4060, new SUI());
        NotifyPrefs.getInstance().setRequestTime(System.currentTimeMillis());
        NotifyStatReporter.report("wifi", 10, 0, null);
        for (int i = 0; i < 400 && StorageEventBus.getStore().getRecords(180305).isEmpty(); i++) {
            Thread.sleep(5);
        }
        // the interval has passed: the next report sends what is stored
        NotifyPrefs.getInstance().setRequestTime(0);
        Object before = NetworkRequester.getInstance().getLastRequest(4060);
        NotifyStatReporter.report("wifi", 10, 1, null);
        for (int i = 0; i < 400 && NetworkRequester.getInstance().getLastRequest(4060) == before; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        CSReportInfo sent = (CSReportInfo) NetworkRequester.getInstance().getLastRequest(4060);
        assertTrue(sent != before && sent.vecSUI.size() > 0);
        NetworkRequester.getInstance().setAnswer(4060, null);
    }
}
