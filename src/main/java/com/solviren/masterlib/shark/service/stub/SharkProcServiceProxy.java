/*
 * Sending half of the service Binder: runProcess writes its six arguments into a Parcel and sends
 * them one-way to SharkProcServiceStub, which reads them back in the same order.
 */
package com.solviren.masterlib.shark.service.stub;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SharkProcServiceProxy implements SharkProcService {
    private IBinder remote;

    SharkProcServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void runProcess(int cmdId, String csKey, String scKey, Bundle csBundle, Bundle scBundle, SharkProcCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.masterlib.shark.service.stub.ISharkProcService");
            data.writeInt(cmdId);
            data.writeString(csKey);
            data.writeString(scKey);
            // Each bundle is preceded by a 1 or 0 presence marker; the callback travels as its
            // binder, or null.
            if (csBundle != null) {
                data.writeInt(1);
                csBundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            if (scBundle != null) {
                data.writeInt(1);
                scBundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            // Code 1 selects runProcess; flag 1 is FLAG_ONEWAY, so the call does not wait and
            // results come back only through the callback.
            this.remote.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
