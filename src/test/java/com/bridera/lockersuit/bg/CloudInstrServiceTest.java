package com.bridera.lockersuit.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.eventcenter.model.ECConfig;
import com.bridera.lockersuit.utils.PreferenceHelper;
import com.lanlalin.module.network.shark.conch.notifyinfo.NotifyPushReceiver;
import com.solviren.masterlib.shark.conch.CloudConchListener;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;

import MConch.Conch;
import MConch.ConchTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;

import lanlalin.module.network.shark.conch.ConchRequestManager;
import lanlalin.module.network.shark.request.NetworkRequester;

/** L5: cloud instructions reach the locker's switches through CloudInstrService; the news switch starts and stops the news updates. */
@RunWith(RobolectricTestRunner.class)
public class CloudInstrServiceTest {
    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = Shadows.shadowOf(app);
        GlobalConfig.setContext(app);
        BgEnvironment.init(app);
        shadowApp.clearStartedServices();
    }

    private void instruct(String action, String... params) {
        Intent intent = new Intent(action);
        intent.putStringArrayListExtra("conch_params_key", new ArrayList<String>(Arrays.asList(params)));
        Robolectric.buildService(CloudInstrService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void allTimeLockerInstructionSwitchesTheScreenOffLocker() {
        instruct("start_all_time_locker", "1");
        assertTrue(PreferenceHelper.isScreenOffLockerEnabled());
        instruct("start_all_time_locker", "0");
        assertFalse(PreferenceHelper.isScreenOffLockerEnabled());
    }

    @Test
    public void instructionPushedThroughTheCloudReachesTheService() throws Exception {
        Conch conch = new Conch();
        conch.cmdId = CloudConchListener.CMD_LOCKER;
        conch.params = new ArrayList<String>(Arrays.asList("start_all_time_locker", "1"));
        ConchTask task = new ConchTask();
        task.taskId = 701;
        task.conchList = new ArrayList<Conch>(Arrays.asList(conch));
        NetworkRequester.getInstance().setAnswer(ConchRequestManager.CMD_CONCH_PULL, task);
        try {
            // the shark service process registers the app's listeners when it starts
            Robolectric.buildService(SharkProcRemoteService.class).create();
            new NotifyPushReceiver().onPushReceived(task.taskId).join(5000);
        } finally {
            NetworkRequester.getInstance().setAnswer(ConchRequestManager.CMD_CONCH_PULL, null);
        }

        Intent instr = shadowApp.getNextStartedService();
        assertEquals(CloudInstrService.class.getName(), instr.getComponent().getClassName());
        Robolectric.buildService(CloudInstrService.class, instr).create().startCommand(0, 1);
        assertTrue(PreferenceHelper.isScreenOffLockerEnabled());
    }

    @Test
    public void newsSwitchStartsTheBackgroundUpdateOnlyWhenItChanges() {
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        instruct("open_news", "1", "bing-key");
        Intent update = shadowApp.getNextStartedService();
        assertEquals("com.bridera.lockersuit.bg.news_update_in_background", update.getAction());
        assertTrue(update.getBooleanExtra("ifUpdate", false));
        assertTrue(ECConfig.isNewsEnabled());
        assertEquals("bing-key", CloudCmdProvider.getCloudValue(CloudCmdProvider.CLOUD_BING_NEWS_KEY));
        Robolectric.buildService(LockerBGService.class, update).create().startCommand(0, 1);
        assertEquals("com.bridera.lockersuit.bg.NOTIFY_UPDATE_NEWS",
                Shadows.shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getAction());

        instruct("open_news", "1", "other-key");
        assertNull(shadowApp.getNextStartedService());
        assertEquals("other-key", CloudCmdProvider.getCloudValue(CloudCmdProvider.CLOUD_BING_NEWS_KEY));

        instruct("open_news", "0", "other-key");
        Robolectric.buildService(LockerBGService.class, shadowApp.getNextStartedService()).create().startCommand(0, 1);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void newsSwitchWithoutASourceIsStillApplied() {
        instruct("open_news", "1");
        assertTrue(ECConfig.isNewsEnabled());
        instruct("open_news", "0");
        assertFalse(ECConfig.isNewsEnabled());
    }
}
