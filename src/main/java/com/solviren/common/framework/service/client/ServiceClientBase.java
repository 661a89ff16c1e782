package com.solviren.common.framework.service.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.solviren.common.app.KApplication;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Client of a service that lives in one process of the app. In that process getService hands out
 * the local object; elsewhere it binds to the service and returns the binder's interface, waiting
 * up to the timeout for the connection (never on the main thread, which delivers it).
 */
public abstract class ServiceClientBase {
    private IInterface service;
    private CountDownLatch connecting;
    private long timeoutSeconds = 10;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            synchronized (ServiceClientBase.this) {
                service = fromBinder(binder);
                if (connecting != null) {
                    connecting.countDown();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (ServiceClientBase.this) {
                service = null;
                connecting = null;
            }
        }
    };

    /** The interface over a binder from the service. */
    protected abstract IInterface fromBinder(IBinder obj);

    /** The service object itself, for the process that hosts it. */
    protected abstract IInterface createLocalInterface();

    /** The process type (see KApplication.getProcessType) that hosts the service. */
    protected abstract int getServiceType();

    protected abstract Intent getServiceIntent();

    public void setTimeout(long seconds) {
        timeoutSeconds = seconds;
    }

    /** The service, or null when it could not be reached in time. */
    public IInterface getService() {
        CountDownLatch latch;
        synchronized (this) {
            if (service != null && (service.asBinder() == null || service.asBinder().isBinderAlive())) {
                return service;
            }
            if (KApplication.getProcessType() == getServiceType()) {
                service = createLocalInterface();
                return service;
            }
            service = null;
            if (connecting == null) {
                connecting = new CountDownLatch(1);
                Context context = KApplication.getAppContext();
                if (!context.bindService(getServiceIntent(), connection, Context.BIND_AUTO_CREATE)) {
                    connecting = null;
                    return null;
                }
            }
            latch = connecting;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                latch.await(timeoutSeconds, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
        }
        synchronized (this) {
            return service;
        }
    }
}
