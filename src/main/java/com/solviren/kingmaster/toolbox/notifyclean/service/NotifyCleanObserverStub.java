/*
 * Receiving side of the observer interface: subclasses implement onResult, and the stub turns
 * incoming binder transactions into calls on it. The constructor attaches the descriptor, so
 * asInterface gives same-process callers the object itself and wraps a foreign binder in
 * NotifyCleanObserverProxy. The proxy and the stub must therefore agree on the descriptor string
 * and on transaction code 1.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NotifyCleanObserverStub extends Binder implements NotifyCleanObserver {
    public NotifyCleanObserverStub() {
        attachInterface(this, "com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalServiceObserver");
    }

    /** Returns the local observer if the binder lives in this process, otherwise a proxy to it. */
    public static NotifyCleanObserver asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalServiceObserver");
        return (localInterface == null || !(localInterface instanceof NotifyCleanObserver)) ? new NotifyCleanObserverProxy(binder) : (NotifyCleanObserver) localInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Code 1 checks the descriptor token, reads the single int in the order the proxy wrote it,
     * and reports success. The other fixed code answers with the descriptor string, and any other
     * code goes to Binder's default handling.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalServiceObserver");
                onResult(data.readInt());
                reply.writeNoException();
                return true;
            case 1598968902:
                reply.writeString("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalServiceObserver");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
