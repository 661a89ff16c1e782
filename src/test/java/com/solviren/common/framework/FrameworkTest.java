package com.solviren.common.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.framework.broadcast.BroadcastRegistry;
import com.solviren.common.framework.task.BaseTask;
import com.solviren.common.framework.task.BundleTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    static CountDownLatch ran;
    static Thread ranOn;

    public static class EchoTask extends BaseTask {
        @Override
        protected Bundle onExecute(Bundle params) {
            ranOn = Thread.currentThread();
            Bundle out = new Bundle();
            out.putString("echo", params == null ? null : params.getString("in"));
            if (ran != null)
                ran.countDown();
            return out;
        }
    }

    public static class RequestTask extends BundleTask {
        @Override
        protected Bundle handleRequest(Bundle params) {
            Bundle out = new Bundle();
            out.putBoolean("handled", true);
            return out;
        }
    }

    @Test
    public void tasksRunByClassNowOrInTheBackground() throws Exception {
        Bundle in = new Bundle();
        in.putString("in", "x");
        assertEquals("x", ((Bundle) AppContextHolder.runTask("Echo", EchoTask.class, in)).getString("echo"));
        assertTrue(((Bundle) AppContextHolder.runTask("Req", RequestTask.class, null)).getBoolean("handled"));
        assertNull(AppContextHolder.runTask("NotATask", String.class, null));

        ran = new CountDownLatch(1);
        AppContextHolder.startTask("Echo", EchoTask.class, in);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ranOn);
    }

    static final List<String> received = new ArrayList<String>();

    public static class Recorder extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent.getAction());
        }
    }

    @Test
    public void registeredReceiverGetsPackageAndPlainActions() {
        received.clear();
        BroadcastRegistry.register(0, Recorder.class, Intent.ACTION_PACKAGE_ADDED, "com.solviren.master.action.CLOUD_LIST_UPDATE");
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        context.sendBroadcast(new Intent("com.solviren.master.action.CLOUD_LIST_UPDATE"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
        assertTrue(received.contains(Intent.ACTION_PACKAGE_ADDED));
    }
}
