/*
 * Receiving half of the service Binder, extended by SharkProcServiceImpl: onTransact decodes the
 * Parcel that SharkProcServiceProxy writes and runs runProcess with the decoded values.
 * asInterface hands callers either the local object or a proxy, so the same SharkProcService calls
 * work both within a process and across processes.
 */
package com.solviren.masterlib.shark.service.stub;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SharkProcServiceStub extends Binder implements SharkProcService {
    public SharkProcServiceStub() {
        attachInterface(this, "com.solviren.masterlib.shark.service.stub.ISharkProcService");
    }

    /**
     * A null binder gives null; a binder from this process gives the object itself, and any other
     * binder gets a SharkProcServiceProxy.
     */
    public static SharkProcService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = obj.queryLocalInterface("com.solviren.masterlib.shark.service.stub.ISharkProcService");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof SharkProcService)) {
            return new SharkProcServiceProxy(obj);
        }
        return (SharkProcService) queryLocalInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("com.solviren.masterlib.shark.service.stub.ISharkProcService");
                // Fields are read in the proxy's write order: cmdId, both keys, each bundle behind
                // its presence marker, then the callback binder.
                int cmdId = data.readInt();
                String csKey = data.readString();
                String scKey = data.readString();
                Bundle csBundle = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
                Bundle scBundle = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
                // The callback binder becomes the local callback object when it lives in this
                // process, otherwise a SharkProcCallbackProxy.
                runProcess(cmdId, csKey, scKey, csBundle, scBundle, SharkProcCallbackStub.asInterface(data.readStrongBinder()));
                if (scBundle != null) {
                    reply.writeInt(1);
                    scBundle.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, answered with this interface's
            // descriptor.
            case 1598968902:
                reply.writeString("com.solviren.masterlib.shark.service.stub.ISharkProcService");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
