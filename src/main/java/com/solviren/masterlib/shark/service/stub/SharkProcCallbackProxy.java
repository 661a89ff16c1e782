/*
 * Sending half of the callback Binder: onResult packs its arguments into a Parcel and sends them
 * one-way to the remote SharkProcCallbackStub, which unpacks them in the same order.
 */
package com.solviren.masterlib.shark.service.stub;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SharkProcCallbackProxy implements SharkProcCallback {
    private IBinder remote;

    SharkProcCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onResult(Bundle scBundle, int errCode, int retCode) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.masterlib.shark.service.stub.ISharkProcCallback");
            // A 1 or 0 marker comes before the bundle so the receiver knows whether to read one;
            // the stub reads marker, bundle, errCode, retCode in exactly this order.
            if (scBundle != null) {
                data.writeInt(1);
                scBundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeInt(errCode);
            data.writeInt(retCode);
            // Code 1 selects onResult in the stub; flag 1 is FLAG_ONEWAY, so no reply parcel is
            // passed and the call does not wait.
            this.remote.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
