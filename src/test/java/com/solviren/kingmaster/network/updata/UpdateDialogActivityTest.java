package com.solviren.kingmaster.network.updata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MConch.Conch;
import MConch.ConchTask;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.module.network.shark.conch.notifyinfo.NotifyPushReceiver;
import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.baseui.dialog.CommonDialog;
import com.solviren.kingmaster.utils.UpdateHelper;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;

import java.util.ArrayList;
import java.util.Arrays;

import lanlalin.module.network.shark.conch.ConchRequestManager;
import lanlalin.module.network.shark.request.NetworkRequester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** K1: the cloud announces an update, which opens the update dialog; install leads to the market. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class UpdateDialogActivityTest {

    @Test
    public void announcedUpdateShowsDialogAndInstallOpensMarket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The cloud's language instruction (1619): command 1 (update) with its text, for English (8).
        Conch conch = new Conch();
        conch.cmdId = 1619;
        conch.params = new ArrayList<String>(Arrays.asList("1", "Version 2.0 is out", "8"));
        ConchTask task = new ConchTask();
        task.taskId = 601;
        task.conchList = new ArrayList<Conch>(Arrays.asList(conch));
        NetworkRequester.getInstance().setAnswer(ConchRequestManager.CMD_CONCH_PULL, task);
        Robolectric.buildService(SharkProcRemoteService.class).create();
        new NotifyPushReceiver().onPushReceived(601).join(5000);
        NetworkRequester.getInstance().setAnswer(ConchRequestManager.CMD_CONCH_PULL, null);
        assertTrue(UpdatePrefs.getUpdateFlag());

        UpdateHelper.startUpdate(app);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateDialogActivity.class.getName(), started.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(UpdateDialogActivity.class, started).create().get();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Version 2.0 is out",
                ((TextView) dialog.findViewById(ViewResourceIds.item_content)).getText().toString());

        ((Button) dialog.findViewById(ViewResourceIds.button_right)).performClick();
        Intent market = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getData().toString().endsWith("id=" + app.getPackageName()));
        assertTrue(activity.isFinishing());
        assertTrue(!dialog.isShowing());
        assertEquals(1, app.getSharedPreferences("stats_action_data", 0).getInt("382085", 0));
    }

    @Test
    public void backOnDialogClosesWithoutInstalling() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, UpdateDialogActivity.class).putExtra("Content", "x");
        Activity activity = Robolectric.buildActivity(UpdateDialogActivity.class, intent).create().get();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();

        dialog.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals(1, app.getSharedPreferences("stats_action_data", 0).getInt("382086", 0));
    }
}
