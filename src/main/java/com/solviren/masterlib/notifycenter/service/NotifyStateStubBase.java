package com.solviren.masterlib.notifycenter.service;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder through which the notify center's service asks the app for its state (the number of
 * collected notifications, transaction 1).
 */
public abstract class NotifyStateStubBase extends Binder {
    public static final String DESCRIPTOR = "com.solviren.masterlib.notifycenter.service.NotifyStateListener";

    public abstract int getState();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            data.enforceInterface(DESCRIPTOR);
            int state = getState();
            reply.writeNoException();
            reply.writeInt(state);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
