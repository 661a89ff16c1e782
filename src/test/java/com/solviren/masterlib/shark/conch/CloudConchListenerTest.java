package com.solviren.masterlib.shark.conch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import MConch.Conch;
import MConch.ConchTask;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lanlalin.module.network.shark.conch.notifyinfo.NotifyPushReceiver;
import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.locale.LocaleUtils;
import com.solviren.master.webview.NotificationIconCache;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.shark.conch.resource.picture.NotifyPicUtils;
import com.solviren.masterlib.shark.conch.splash.SplashManager;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanlalin.module.network.shark.conch.ConchRequestManager;
import lanlalin.module.network.shark.conch.entity.SplashScreenEntity;
import lanlalin.module.network.shark.request.NetworkRequester;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A cloud push names a task; its instructions reach the app: splash kept, notify icon stored, switch set and acted on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class CloudConchListenerTest {
    private static Conch conch(int cmdId, String... params) {
        Conch conch = new Conch();
        conch.cmdId = cmdId;
        conch.conchSeqno = 3;
        conch.params = new ArrayList<String>(Arrays.asList(params));
        return conch;
    }

    @Before
    public void setUp() {
        // Showing a splash reports statistics through the shark service, which the main process binds.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SharkProcRemoteService.class),
                Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        NetworkRequester.getInstance().setAnswer(ConchRequestManager.CMD_CONCH_PULL, null);
        // Lets the report threads' binding to the service complete.
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private void push(long taskId, Conch... conchs) throws Exception {
        ConchTask task = new ConchTask();
        task.taskId = taskId;
        task.conchList = new ArrayList<Conch>(Arrays.asList(conchs));
        NetworkRequester.getInstance().setAnswer(ConchRequestManager.CMD_CONCH_PULL, task);
        // The shark service process registers the app's listener when it starts.
        Robolectric.buildService(SharkProcRemoteService.class).create();
        new NotifyPushReceiver().onPushReceived(taskId).join(5000);
    }

    @Test
    public void pushedInstructionsReachTheirHandlers() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        String pic = "http://cloud.example/splash/501.png";
        // The picture is already downloaded, so the splash can show at once.
        File file = new File(NotifyPicUtils.getPicPath(pic));
        file.getParentFile().mkdirs();
        file.createNewFile();

        push(501,
                conch(CloudConchListener.CMD_SPLASH_ADD, "501", pic, "http://cloud.example/go", "3",
                        String.valueOf(LocaleUtils.getLanguageIndex()), String.valueOf(now - 60), String.valueOf(now + 3600), "24"),
                conch(CloudConchListener.CMD_NOTIFY_ICON, "Sale", String.valueOf(now - 60), String.valueOf(now + 3600),
                        "http://cloud.example/sale", "http://cloud.example/icon.png", "0"),
                conch(CloudConchListener.CMD_SWITCH, "23", "1"));

        SplashScreenEntity best = SplashManager.getInstance().getBestEntity();
        assertEquals(501L, best.taskID);
        assertEquals(3, best.showDuration);
        assertEquals("Sale", NotificationIconCache.loadNotificationIcon().getTitle());
        assertEquals(501L, NotificationIconCache.loadNotificationIcon().getTaskId());
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app.getSharedPreferences("km_switch_setting", 0).getBoolean("23", false));
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.solviren.master.action.CLOUD_SWITCH_CHANGE", sent.get(sent.size() - 1).getAction());

        // Removing the task drops its splash; switch 23 off turns the tips setting off.
        push(502, conch(CloudConchListener.CMD_SPLASH_REMOVE, "501"), conch(CloudConchListener.CMD_SWITCH, "23", "0"));
        assertNull(SplashManager.getInstance().getBestEntity());
        assertFalse(SettingsStore.getInstance().isFeatureEnabled());
    }

    @Test
    public void malformedSplashIsDropped() throws Exception {
        push(503, conch(CloudConchListener.CMD_SPLASH_ADD, "503", "http://cloud.example/x.png"));

        assertNull(SplashManager.getInstance().getBestEntity());
    }
}
