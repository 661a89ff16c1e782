package com.lanlalin.module.network.shark.conch.notifyinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MConch.Conch;
import MConch.ConchTask;

import QQPIM.SwitchSet;

import com.qq.taf.jce.JceStruct;
import com.solviren.masterlib.shark.conch.ConchTaskListenerBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanlalin.module.network.shark.conch.ConchRequestManager;
import lanlalin.module.network.shark.request.NetworkRequester;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifyPushTest {
    private final List<ConchTask> received = new ArrayList<ConchTask>();

    @After
    public void tearDown() {
        NetworkRequester.getInstance().setAnswer(ConchRequestManager.CMD_CONCH_PULL, null);
    }

    private void push(long pushId) throws InterruptedException {
        ConchRequestManager.getInstance().registerListener(new ConchTaskListenerBase() {
            @Override
            public void onReceiveConchTask(ConchTask conchTask, int result, int ret, int errCode, JceStruct jceStruct) {
                received.add(conchTask);
            }

            @Override
            public void onReceiveSwitchSet(SwitchSet switchSet) {
            }
        });
        new NotifyPushReceiver().onPushReceived(pushId).join(5000);
    }

    @Test
    public void pushFetchesTheNamedTaskAndHandsItToListeners() throws Exception {
        Conch conch = new Conch();
        conch.cmdId = 938;
        conch.params = new ArrayList<String>(Arrays.asList("top"));
        ConchTask task = new ConchTask();
        task.taskId = 1024;
        task.conchList = new ArrayList<Conch>(Arrays.asList(conch));
        NetworkRequester.getInstance().setAnswer(ConchRequestManager.CMD_CONCH_PULL, task);

        push(1024L);

        assertEquals(1, received.size());
        assertEquals(1024L, received.get(0).taskId);
        assertEquals("top", received.get(0).conchList.get(0).params.get(0));
        assertEquals(1024L, ((ConchTask) NetworkRequester.getInstance().getLastRequest(ConchRequestManager.CMD_CONCH_PULL)).taskId);
    }

    @Test
    public void pushWithoutAnAnswerHandsNothing() throws Exception {
        push(7L);

        assertTrue(received.isEmpty());
    }
}
