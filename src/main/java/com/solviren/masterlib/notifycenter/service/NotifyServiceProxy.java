package com.solviren.masterlib.notifycenter.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of NotifyServiceApi: the service's own object when it runs in this process, else
 * a proxy that sends each call as transaction 1 to 7, in the order NotifyServiceApi declares them.
 */
public class NotifyServiceProxy implements NotifyServiceApi {
    private final IBinder remote;

    NotifyServiceProxy(IBinder remote) {
        this.remote = remote;
    }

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

    private Parcel call(int index, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(IBinder.FIRST_CALL_TRANSACTION + index, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    private Parcel start() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    @Override
    public void setStateListener(NotifyStateStubBase listener) {
        Parcel data = start();
        data.writeStrongBinder(listener == null ? null : listener.asBinder());
        try {
            call(0, data).recycle();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setCallbackListener(NotifyCallbackStubBase listener) {
        Parcel data = start();
        data.writeStrongBinder(listener == null ? null : listener.asBinder());
        try {
            call(1, data).recycle();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean setEnabled(boolean enabled) throws RemoteException {
        Parcel data = start();
        data.writeInt(enabled ? 1 : 0);
        Parcel reply = call(2, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public void startMonitoring() throws RemoteException {
        call(3, start()).recycle();
    }

    @Override
    public void stopMonitoring() throws RemoteException {
        call(4, start()).recycle();
    }

    @Override
    public void setMode(int mode) throws RemoteException {
        Parcel data = start();
        data.writeInt(mode);
        call(5, data).recycle();
    }

    @Override
    public boolean isMonitoring() throws RemoteException {
        Parcel reply = call(6, start());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
