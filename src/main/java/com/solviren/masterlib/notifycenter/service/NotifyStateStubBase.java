package com.solviren.masterlib.notifycenter.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of the count listener that the app hands to the notify-center service: the
 * service asks it (transaction 1) for the number of collected notifications.
 */
public abstract class NotifyStateStubBase extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.solviren.masterlib.notifycenter.service.INotifyState";
    static final int TRANSACTION_getState = IBinder.FIRST_CALL_TRANSACTION;

    protected NotifyStateStubBase() {
        attachInterface(this, DESCRIPTOR);
    }

    public abstract int getState();

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == TRANSACTION_getState) {
            data.enforceInterface(DESCRIPTOR);
            int state = getState();
            reply.writeNoException();
            reply.writeInt(state);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
