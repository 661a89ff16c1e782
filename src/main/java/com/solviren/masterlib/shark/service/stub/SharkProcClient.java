/*
 * Client for the shark service, shared through getInstance. Its overrides give ServiceClientBase a
 * way to turn a binder into a SharkProcService, a local SharkProcRemoteService instance, the
 * service type 2 and an intent naming SharkProcRemoteService.
 */
package com.solviren.masterlib.shark.service.stub;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.framework.service.client.ServiceClientBase;

public class SharkProcClient extends ServiceClientBase {
    @Override
    protected IInterface fromBinder(IBinder obj) {
        return toService(obj);
    }

    @Override
    protected IInterface createLocalInterface() {
        return createStub();
    }

    SharkProcClient() {
    }

    public static SharkProcClient getInstance() {
        return SharkProcClientHolder.instance;
    }

    @Override
    protected int getServiceType() {
        return 2;
    }

    protected SharkProcService createStub() {
        return SharkProcRemoteService.getInstance();
    }

    /**
     * Gives the stub object itself for an in-process binder and a SharkProcServiceProxy otherwise.
     */
    protected SharkProcService toService(IBinder obj) {
        return SharkProcServiceStub.asInterface(obj);
    }

    @Override
    protected Intent getServiceIntent() {
        return new Intent(AppContextHolder.getContext(), SharkProcRemoteService.class);
    }
}
