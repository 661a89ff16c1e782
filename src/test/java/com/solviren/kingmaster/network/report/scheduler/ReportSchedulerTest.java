package com.solviren.kingmaster.network.report.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import JceStruct.MMGRReport.CSReportInfo;

import QQPIM.SUI;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.processwall.report.ProcessWallReporter;
import com.solviren.kingmaster.toolbox.processwall.report.PwReportCleanSettingEntity;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;

import lanlalin.module.network.shark.request.NetworkRequester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * K10: the batched report waits 16 hours, then starts the statistics service and uploads the
 * collected items and clears them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class ReportSchedulerTest {

    @Test
    public void dueReportUploadsTheCollectedItemsAndClearsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SharkProcRemoteService.class),
                Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent()));
        // The cloud takes the report.
        NetworkRequester.getInstance().setAnswer(4060, new SUI());
        ProcessWallReporter.getInstance().clearReportItems();
        ProcessWallReporter.getInstance().addCleanSettings(
                Collections.singletonList(new PwReportCleanSettingEntity("com.example.chat", true)));

        // The first check only stores a time 14 hours back.
        ReportScheduler.checkReportSchedule();
        long stored = SettingsStore.getInstance().getLastScanTime();
        assertTrue(stored > 0);
        Thread.sleep(100);
        assertEquals(1, ProcessWallReporter.getInstance().getReportItems().size());

        SettingsStore.getInstance().setLastScanTime(stored - 2L * 3600 * 1000);
        ReportScheduler.checkReportSchedule();
        for (int i = 0; i < 500 && !ProcessWallReporter.getInstance().getReportItems().isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ProcessWallReporter.getInstance().getReportItems().isEmpty());
        CSReportInfo sent = (CSReportInfo) NetworkRequester.getInstance().getLastRequest(4060);
        boolean found = false;
        for (Object o : sent.vecSUI) {
            found |= ((SUI) o).id == 180150;
        }
        assertTrue(found);
        assertTrue(SettingsStore.getInstance().getLastScanTime() > stored);
        boolean statistics = false;
        for (Intent started; (started = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            statistics |= StaticsReporter.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(statistics);
        NetworkRequester.getInstance().setAnswer(4060, null);
    }
}
