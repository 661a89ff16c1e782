package com.solviren.masterlib.notifycenter.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls the notify center's notification service through its binder.
 */
public class NotifyServiceProxy implements NotifyServiceApi {
    private final IBinder remote;

    NotifyServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /** The service object itself in its own process, else a proxy; null for a null binder. */
    public static NotifyServiceApi asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof NotifyServiceApi) {
            return (NotifyServiceApi) local;
        }
        return new NotifyServiceProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private Parcel call(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw new RuntimeException(e);
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    private Parcel request() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    @Override
    public void setStateListener(NotifyStateStubBase listener) {
        Parcel data = request();
        data.writeStrongBinder(listener);
        call(TRANSACTION_setStateListener, data).recycle();
    }

    @Override
    public void setCallbackListener(NotifyCallbackStubBase listener) {
        Parcel data = request();
        data.writeStrongBinder(listener);
        call(TRANSACTION_setCallbackListener, data).recycle();
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        Parcel data = request();
        data.writeInt(enabled ? 1 : 0);
        Parcel reply = call(TRANSACTION_setEnabled, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public void startMonitoring() {
        call(TRANSACTION_startMonitoring, request()).recycle();
    }

    @Override
    public void stopMonitoring() {
        call(TRANSACTION_stopMonitoring, request()).recycle();
    }

    @Override
    public void setMode(int mode) {
        Parcel data = request();
        data.writeInt(mode);
        call(TRANSACTION_setMode, data).recycle();
    }

    @Override
    public boolean isMonitoring() {
        Parcel reply = call(TRANSACTION_isMonitoring, request());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
