package com.bridera.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Calls between the locker's processes go through parcels: intents arrive, answers come back in the out bundle. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceStubTest {

    @Test
    public void callsCrossTheBinderBothWays() throws Exception {
        final Intent[] received = new Intent[1];
        final RemoteCallback[] callbacks = new RemoteCallback[1];
        ForegroundServiceStub service = new ForegroundServiceStub() {
            @Override
            public void handleIntent(Intent intent) {
                received[0] = intent;
            }

            @Override
            public void callRemote(int event, Bundle inData, Bundle outData, Bundle extra) {
                outData.putString("answer", event + ":" + inData.getString("question"));
            }

            @Override
            public void setCallback(RemoteCallback callback) {
                callbacks[0] = callback;
            }
        };
        RemoteCallback.Stub callback = new RemoteCallback.Stub() {
            @Override
            public void onForceQuit() {
            }

            @Override
            public void callRemote(int event, Bundle inData, Bundle outData, Bundle extra) {
                outData.putBoolean("BUNDLE_KEY", !inData.getBoolean("default_value"));
            }
        };
        ForegroundService remote = new ForegroundServiceStub.Proxy(service);

        remote.handleIntent(new Intent("com.bridera.lockersuit.bg.START_FLOAT_LOCKER").putExtra("scenario_type", 2));
        assertEquals(2, received[0].getIntExtra("scenario_type", -1));

        Bundle in = new Bundle();
        in.putString("question", "q");
        Bundle out = new Bundle();
        remote.callRemote(2001, in, out, null);
        assertEquals("2001:q", out.getString("answer"));

        remote.setCallback(callback);
        assertSame(callback, callbacks[0]);
        Bundle back = new Bundle();
        Bundle ask = new Bundle();
        ask.putBoolean("default_value", true);
        new RemoteCallback.Proxy(callback).callRemote(9003, ask, back, null);
        assertEquals(false, back.getBoolean("BUNDLE_KEY", true));
    }
}
