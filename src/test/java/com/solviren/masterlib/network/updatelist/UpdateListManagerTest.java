package com.solviren.masterlib.network.updatelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.solviren.common.app.KApplication;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import lanlalin.module.network.shark.request.NetworkRequester;
import newpackage.Protocol.MConfigUpdate.SCConfInfo;
import newpackage.Protocol.MConfigUpdate.ServerConfInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A refresh fetches the lists that the cloud names as newer; they are then read by id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class UpdateListManagerTest {
    @After
    public void tearDown() {
        NetworkRequester.getInstance().setAnswer(108, null);
    }

    @Test
    public void refreshFetchesTheNamedListAndAnnouncesIt() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SharkProcRemoteService.class),
                Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent()));
        CommElementInfo row = new CommElementInfo();
        row.data1 = "one_tap_save";
        row.data2 = "5";
        CommList list = new CommList();
        list.vctCommList = new ArrayList();
        list.vctCommList.add(row);
        File served = File.createTempFile("list", ".dat");
        FileOutputStream out = new FileOutputStream(served);
        out.write(list.toByteArray());
        out.close();
        ServerConfInfo info = new ServerConfInfo();
        info.fileId = 40475;
        info.url = served.toURI().toString();
        SCConfInfo answer = new SCConfInfo();
        answer.vecConfInfo = new ArrayList<ServerConfInfo>();
        answer.vecConfInfo.add(info);
        NetworkRequester.getInstance().setAnswer(108, answer);
        assertNull(UpdateListManager.getInstance().getCommList(40475));

        UpdateListManager.getInstance().refresh();
        // The list is announced once it is kept.
        for (int i = 0; i < 4000 && !announced(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();

        CommElementInfo got = (CommElementInfo) UpdateListManager.getInstance().getCommList(40475).vctCommList.get(0);
        assertEquals("5", got.data2);
        assertEquals(UpdateListManager.ACTION_CLOUD_LIST_UPDATE, sent.get(sent.size() - 1).getAction());
        assertEquals(40475, sent.get(sent.size() - 1).getIntExtra("cloud_list_id", 0));
    }

    private static boolean announced() {
        for (Intent intent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if (UpdateListManager.ACTION_CLOUD_LIST_UPDATE.equals(intent.getAction()))
                return true;
        return false;
    }
}
