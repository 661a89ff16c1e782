/*
 * Lazily created singleton client for ProcWallService, built on ServiceClientBase. It names the
 * service intent to bind and offers ProcWallService's binder as the local interface. It wraps a
 * bound IBinder through ProcWallServiceStub.asInterface and reports mode 2. The base class chooses
 * among these.
 */
package com.solviren.master.funcservice.procwall.proxy.client;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.framework.service.client.ServiceClientBase;
import com.solviren.master.funcservice.procwall.proxy.stub.IProcWallService;
import com.solviren.master.funcservice.procwall.proxy.stub.ProcWallService;
import com.solviren.master.funcservice.procwall.proxy.stub.ProcWallServiceStub;

public class ProcWallServiceManager extends ServiceClientBase {
    private static volatile ProcWallServiceManager instance;

    @Override
    protected IInterface asInterface(IBinder binder) {
        // ProcWallServiceStub.asInterface returns null for a null binder, and the object itself
        // when it was created in this process. Any other binder gets a ProcWallServiceProxy.
        return toService(binder);
    }

    @Override
    protected IInterface getLocalInterface() {
        return createService();
    }

    @Override
    protected int getMode() {
        return 2;
    }

    public static ProcWallServiceManager getInstance() {
        // Double-checked locking; the volatile field publishes the fully built instance to threads
        // that skip the synchronized block.
        if (instance == null) {
            synchronized (ProcWallServiceManager.class) {
                if (instance == null) {
                    instance = new ProcWallServiceManager();
                }
            }
        }
        return instance;
    }

    protected IProcWallService createService() {
        return ProcWallService.getBinder();
    }

    protected IProcWallService toService(IBinder iBinder) {
        return ProcWallServiceStub.asInterface(iBinder);
    }

    @Override
    protected Intent getServiceIntent() {
        return new Intent(AppContextHolder.getContext(), ProcWallService.class);
    }
}
