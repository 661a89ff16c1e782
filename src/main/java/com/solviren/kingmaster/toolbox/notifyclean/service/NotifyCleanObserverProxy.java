/*
 * Forwards onResult to an observer behind an IBinder, usually in another process, by turning each
 * call into a binder transaction.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class NotifyCleanObserverProxy implements NotifyCleanObserver {
    private IBinder remote;

    NotifyCleanObserverProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends transaction 1 with the descriptor token and the int, and waits for the reply because
     * the flags are 0. Any exception the remote side wrote is rethrown, and both parcels return to
     * the pool even if transact throws.
     */
    @Override
    public void onResult(int result) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalServiceObserver");
            data.writeInt(result);
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
