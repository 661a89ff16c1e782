/*
 * Receives those callback calls on the listener side of a Binder link and turns each incoming
 * transaction back into a method call. asInterface gives callers the local object itself when the
 * binder lives in the same process, and otherwise wraps the binder in a CallbackProxy. onTransact
 * unpacks the parcel for codes 1 to 3 and calls the abstract method a subclass supplies. It then
 * writes a no-exception header followed by the int result.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.notification.StatusBarNotification;

public abstract class AccessNotifyServiceCallbackStub extends Binder implements AccessNotifyServiceCallback {
    /**
     * These codes must match what the sending side passes to transact; the batch call is 2 even
     * though the interface declares it first.
     */
    static final int TRANSACTION_onBatchPosted = 2;
    static final int TRANSACTION_onPosted = 1;
    static final int TRANSACTION_onRemoved = 3;

    public AccessNotifyServiceCallbackStub() {
        // Registering under the descriptor lets queryLocalInterface in asInterface find this
        // object when caller and callee share a process.
        attachInterface(this, "com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyServiceCallback");
    }

    public static AccessNotifyServiceCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyServiceCallback");
        // A local hit whose class doesn't implement the callback interface also falls back to the
        // proxy, so the cast can't fail.
        return (iin == null || !(iin instanceof AccessNotifyServiceCallback)) ? new CallbackProxy(obj) : (AccessNotifyServiceCallback) iin;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_onPosted /*1*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyServiceCallback");
                StatusBarNotification posted = null;
                // The sender puts a nonzero int before a present notification and 0 for null, so a
                // 0 here passes null to onPosted.
                if (data.readInt() != 0) {
                    posted = StatusBarNotification.CREATOR.createFromParcel(data);
                }
                int postedResult = onPosted(posted);
                // The header goes before the result, for a caller that reads the exception first
                // and the int after it.
                reply.writeNoException();
                reply.writeInt(postedResult);
                return true;
            case TRANSACTION_onBatchPosted /*2*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyServiceCallback");
                int batchResult = onBatchPosted(data.createTypedArrayList(StatusBarNotification.CREATOR));
                reply.writeNoException();
                reply.writeInt(batchResult);
                return true;
            case TRANSACTION_onRemoved /*3*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyServiceCallback");
                StatusBarNotification removed = null;
                if (data.readInt() != 0) {
                    removed = StatusBarNotification.CREATOR.createFromParcel(data);
                }
                int removedResult = onRemoved(removed);
                reply.writeNoException();
                reply.writeInt(removedResult);
                return true;
            // This code is answered with the descriptor string only, without checking an interface
            // token.
            case 1598968902:
                reply.writeString("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyServiceCallback");
                return true;
            default:
                // Unknown codes get Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
