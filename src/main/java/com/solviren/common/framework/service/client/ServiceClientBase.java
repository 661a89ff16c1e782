package com.solviren.common.framework.service.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.solviren.common.app.KApplication;

/**
 * A client of one of the app's services. When the service runs in this process (its process
 * type is getMode(), or the manifest puts it in this process) the client calls it directly
 * through getLocalInterface; otherwise it binds getServiceIntent and calls it through the binder.
 * Subclasses override one method of each group: asInterface / createInterface(IBinder) /
 * fromBinder / getRemoteInterface, getLocalInterface / createInterface() / createLocalInterface,
 * getMode / getType / getServiceType.
 */
public abstract class ServiceClientBase {
    private static final long BIND_WAIT_MS = 5000;

    private final Object lock = new Object();
    private IInterface remote;
    private boolean binding;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (lock) {
                remote = service == null ? null : asInterface(service);
                binding = false;
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (lock) {
                remote = null;
                binding = true;
            }
        }
    };

    /** The service's interface, or null when it can't be reached. */
    public IInterface getService() {
        if (isLocal())
            return getLocalInterface();
        return getRemoteService();
    }

    protected boolean isLocal() {
        if (KApplication.getProcessType() == getMode())
            return true;
        try {
            Context context = KApplication.getAppContext();
            ResolveInfo info = context.getPackageManager().resolveService(getServiceIntent(), 0);
            if (info == null || info.serviceInfo == null)
                return false;
            String process = info.serviceInfo.processName;
            String current = KApplication.getProcessName();
            return process == null || process.equals(current == null ? context.getPackageName() : current);
        } catch (Throwable e) {
            return false;
        }
    }

    private IInterface getRemoteService() {
        synchronized (lock) {
            if (remote != null && remote.asBinder().isBinderAlive())
                return remote;
            remote = null;
            // A thread that will wait asks again, so a request whose connection never came (its
            // process gone) does not leave every later caller waiting for it.
            if (!binding || Looper.myLooper() != Looper.getMainLooper()) {
                binding = KApplication.getAppContext().bindService(getServiceIntent(), connection, Context.BIND_AUTO_CREATE);
            }
            // The connection arrives on the main thread, so only other threads wait for it.
            if (binding && Looper.myLooper() != Looper.getMainLooper()) {
                long end = System.currentTimeMillis() + BIND_WAIT_MS;
                long left;
                while (remote == null && binding && (left = end - System.currentTimeMillis()) > 0) {
                    try {
                        lock.wait(left);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            return remote;
        }
    }

    /** Whether the service can be reached now without binding: in this process, or bound and alive. */
    public boolean isConnected() {
        if (isLocal())
            return getLocalInterface() != null;
        synchronized (lock) {
            return remote != null && remote.asBinder().isBinderAlive();
        }
    }

    /** Unbinds from the service; a service in this process needs nothing. */
    public void disconnect() {
        synchronized (lock) {
            if (remote != null || binding) {
                try {
                    KApplication.getAppContext().unbindService(connection);
                } catch (Throwable ignored) {
                }
            }
            remote = null;
            binding = false;
        }
    }

    protected abstract Intent getServiceIntent();

    protected IInterface asInterface(IBinder binder) {
        return createInterface(binder);
    }

    protected IInterface createInterface(IBinder binder) {
        return fromBinder(binder);
    }

    protected IInterface fromBinder(IBinder binder) {
        return getRemoteInterface(binder);
    }

    protected IInterface getRemoteInterface(IBinder binder) {
        return null;
    }

    protected IInterface getLocalInterface() {
        return createInterface();
    }

    protected IInterface createInterface() {
        return createLocalInterface();
    }

    protected IInterface createLocalInterface() {
        return null;
    }

    /** The process type the service runs in (see KApplication.getProcessType). */
    protected int getMode() {
        return getType();
    }

    protected int getType() {
        return getServiceType();
    }

    protected int getServiceType() {
        return KApplication.PROCESS_SERVICE;
    }
}
