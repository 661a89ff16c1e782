/*
 * Receiving half of the callback Binder, extended by the concrete result callbacks: onTransact
 * unpacks the Parcel written by SharkProcCallbackProxy and calls the subclass's onResult.
 */
package com.solviren.masterlib.shark.service.stub;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SharkProcCallbackStub extends Binder implements SharkProcCallback {
    public SharkProcCallbackStub() {
        attachInterface(this, "com.solviren.masterlib.shark.service.stub.ISharkProcCallback");
    }

    /**
     * A null binder gives null; a binder living in this process gives the object itself, and any
     * other gets wrapped in a SharkProcCallbackProxy.
     */
    public static SharkProcCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = obj.queryLocalInterface("com.solviren.masterlib.shark.service.stub.ISharkProcCallback");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof SharkProcCallback)) {
            return new SharkProcCallbackProxy(obj);
        }
        return (SharkProcCallback) queryLocalInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("com.solviren.masterlib.shark.service.stub.ISharkProcCallback");
                // Java evaluates arguments left to right, so the marker and bundle are read before
                // errCode and retCode, matching the proxy's write order.
                onResult(data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null, data.readInt(), data.readInt());
                return true;
            // 1598968902 is IBinder.INTERFACE_TRANSACTION; replying with the descriptor lets
            // callers check which interface this binder carries.
            case 1598968902:
                reply.writeString("com.solviren.masterlib.shark.service.stub.ISharkProcCallback");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
