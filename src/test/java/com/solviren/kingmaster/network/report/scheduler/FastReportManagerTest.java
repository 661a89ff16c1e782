package com.solviren.kingmaster.network.report.scheduler;

import static org.junit.Assert.assertEquals;

import JceStruct.MMGRReport.CSReportInfo;

import QQPIM.SUI;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.solviren.common.app.KApplication;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;

import lanlalin.module.network.shark.request.NetworkRequester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** K10: an action's first report goes out at once through the cloud; later ones wait for the batch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class FastReportManagerTest {

    @Test
    public void firstReportUploadsAtOnceLaterOnesAreSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SharkProcRemoteService.class),
                Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent()));

        // The cloud takes the report.
        NetworkRequester.getInstance().setAnswer(4060, new SUI());
        FastReportManager.reportActionData(382189);
        CSReportInfo sent = null;
        for (int i = 0; i < 500 && (sent == null || ((SUI) sent.vecSUI.get(0)).id != 382189); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            sent = (CSReportInfo) NetworkRequester.getInstance().getLastRequest(4060);
        }
        assertEquals(1, sent.vecSUI.size());
        assertEquals(382189, ((SUI) sent.vecSUI.get(0)).id);
        assertEquals(0, app.getSharedPreferences("stats_action_data", 0).getInt("382189", 0));

        FastReportManager.reportActionData(382189);
        assertEquals(1, app.getSharedPreferences("stats_action_data", 0).getInt("382189", 0));
        NetworkRequester.getInstance().setAnswer(4060, null);
    }

    @Test
    public void firstReportThatTheCloudDoesNotTakeIsSavedForTheBatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SharkProcRemoteService.class),
                Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent()));

        FastReportManager.reportActionData(382190);
        for (int i = 0; i < 500 && app.getSharedPreferences("stats_action_data", 0).getInt("382190", 0) == 0; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, app.getSharedPreferences("stats_action_data", 0).getInt("382190", 0));
    }
}
