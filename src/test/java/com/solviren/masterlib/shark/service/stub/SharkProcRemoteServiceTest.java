package com.solviren.masterlib.shark.service.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import JceStruct.Feature.CSFeature;
import JceStruct.Feature.SCFeature;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.solviren.common.app.KApplication;

import java.util.ArrayList;

import lanlalin.module.network.shark.request.NetworkRequester;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A request handed to the shark service over its binder reaches the cloud and the answer comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class SharkProcRemoteServiceTest {
    static class Result extends SharkProcCallbackStub {
        Bundle bundle;
        int errCode = 1;

        @Override
        public void onResult(Bundle bundle, int errCode, int retCode) {
            this.bundle = bundle;
            this.errCode = errCode;
        }
    }

    @After
    public void tearDown() {
        NetworkRequester.getInstance().setAnswer(3651, null);
    }

    private Result send(SharkProcService service) throws Exception {
        CSFeature request = new CSFeature();
        request.vecFeature = new ArrayList();
        request.vecFeature.add("f1");
        Bundle cs = new Bundle();
        cs.putSerializable("cs", request);
        Bundle sc = new Bundle();
        sc.putSerializable("sc", new SCFeature());
        Result result = new Result();
        service.runProcess(3651, "cs", "sc", cs, sc, result);
        return result;
    }

    private IBinder bind() {
        return Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent());
    }

    @Test
    public void answerComesBackThroughTheBinder() throws Exception {
        SCFeature answer = new SCFeature();
        answer.retCode = 7;
        NetworkRequester.getInstance().setAnswer(3651, answer);

        // The proxy parcels the call as another process would.
        Result result = send(new SharkProcServiceProxy(bind()));

        assertEquals(0, result.errCode);
        assertEquals(7, ((SCFeature) result.bundle.getSerializable("sc")).retCode);
        assertEquals("f1", ((CSFeature) NetworkRequester.getInstance().getLastRequest(3651)).vecFeature.get(0));
    }

    @Test
    public void unansweredCommandReportsNoAnswer() throws Exception {
        Result result = send(SharkProcServiceStub.asInterface(bind()));

        assertEquals(NetworkRequester.ERR_NO_ANSWER, result.errCode);
        assertNull(result.bundle.getSerializable("sc"));
    }
}
