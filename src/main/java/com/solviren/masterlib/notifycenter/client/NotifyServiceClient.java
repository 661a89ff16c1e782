/*
 * Static client that binds to the notify service inside the app's own package, waits for the
 * binder, and then drives the service through a proxy. bind must run first: it links a death
 * watcher, registers the state and callback stubs, and enables the service. The monitoring and
 * mode calls do nothing unless the binder is still alive and answering pings. unbind clears the
 * registration and drops the connection. All state is static, so every caller in the process
 * shares it.
 */
package com.solviren.masterlib.notifycenter.client;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.WorkerThread;

import com.solviren.common.app.KApplication;
import com.solviren.masterlib.notifycenter.ComponentHolder;
import com.solviren.masterlib.notifycenter.NotifyCenterCore;
import com.solviren.masterlib.notifycenter.NotifyStateHolder;
import com.solviren.masterlib.notifycenter.service.NotifyServiceApi;
import com.solviren.masterlib.notifycenter.service.NotifyServiceProxy;
import com.solviren.masterlib.notifycenter.watcher.DeathWatcher;

import java.util.concurrent.atomic.AtomicReference;

public final class NotifyServiceClient {
    /**
     * Filled and cleared by ServiceWaiter's connection callbacks; holds an IBinder or null.
     */
    private static final AtomicReference binderRef;
    private static ServiceWaiter waiter;
    /**
     * Proxy over the binder, set by bind and cleared by unbind.
     */
    private static NotifyServiceApi service;

    static {
        binderRef = new AtomicReference(null);
    }

    // Binds the service, registers both callbacks and enables it.
    @WorkerThread
    public static boolean bind(Context context) {
        boolean result = false;
        // Outside process type 2, with the process check on, this throws before any binding.
        if (2 != KApplication.getProcessType() && KApplication.isProcessCheckEnabled()) {
            throw new RuntimeException("must call in service process");
        }
        try {
            bindToService(context);
            if (binderRef.get() != null) {
                ((IBinder) binderRef.get()).linkToDeath(DeathWatcher.getInstance(), 0);
                service = NotifyServiceProxy.asInterface((IBinder) binderRef.get());
                // Registration stops at the first failure, so the controller stays unregistered if
                // the center fails; any exception also ends in false.
                if (registerCenter(service) && registerController(service)) {
                    if (service.setEnabled(true)) {
                        result = true;
                    }
                }
            }
        } catch (Throwable th) {
        }
        return result;
    }

    private static boolean registerCenter(NotifyServiceApi api) {
        NotifyStateHolder component = ComponentHolder.getFirstComponent();
        if (component == null) {
            return false;
        }
        api.setStateListener(new NotifyStateStub(component));
        return true;
    }

    private static boolean registerController(NotifyServiceApi api) {
        NotifyCenterCore component = ComponentHolder.getSecondComponent();
        if (component == null) {
            return false;
        }
        api.setCallbackListener(new NotifyCallbackStub(component));
        return true;
    }

    private static void bindToService(Context context) {
        // A live connection is kept; otherwise any old connection is dropped before binding anew.
        if (!isConnected()) {
            unbindFromService(context);
            waiter = new ServiceWaiter(binderRef);
            Intent intent = new Intent("com.solviren.master.ACTION_START_ALPHA_SERVICE");
            intent.setPackage(context.getPackageName());
            context.bindService(intent, waiter, 1);
            // Blocks the calling thread for up to 30 seconds; binderRef can still be null
            // afterwards, which bind checks.
            waiter.await();
        }
    }

    private static boolean isConnected() {
        return binderRef.get() != null && ((IBinder) binderRef.get()).isBinderAlive() && ((IBinder) binderRef.get()).pingBinder();
    }

    private static void unbindFromService(Context context) {
        if (waiter != null) {
            context.unbindService(waiter);
            waiter = null;
        }
        binderRef.set(null);
    }

    @WorkerThread
    public static boolean unbind(Context context) {
        // Listeners are cleared and the service disabled only while the binder is alive; failures
        // are ignored and the connection is released anyway.
        if (isConnected()) {
            try {
                if (service != null) {
                    service.setStateListener(null);
                    service.setCallbackListener(null);
                    service.setEnabled(false);
                    service = null;
                }
                ((IBinder) binderRef.get()).unlinkToDeath(DeathWatcher.getInstance(), 0);
            } catch (Throwable th) {
            }
        }
        unbindFromService(context);
        return true;
    }

    /**
     * Returns false when not connected or when the remote call throws.
     */
    public static boolean startMonitoring() {
        try {
            if (isConnected()) {
                service.startMonitoring();
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    public static boolean stopMonitoring() {
        try {
            if (isConnected()) {
                service.stopMonitoring();
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    public static void setMode(int mode) {
        try {
            if (isConnected()) {
                service.setMode(mode);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Reports false instead of throwing when the binder is gone or the remote call fails.
     */
    public static boolean isMonitoring() {
        try {
            if (isConnected()) {
                return service.isMonitoring();
            }
        } catch (Throwable th) {
        }
        return false;
    }
}
