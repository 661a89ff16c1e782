/*
 * Turns NotifyCleanCallback calls arriving over Binder into calls on a subclass's implementation.
 * For each of the four call codes, onTransact checks the interface token, unpacks the argument,
 * calls the matching method and writes a no-exception header followed by the int result.
 * asInterface gives the holder of a bare IBinder either the same-process object itself or a
 * NotifyCleanCallbackProxy around the binder.
 */
package com.solviren.kingmaster.service.notifyclean;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class NotifyCleanCallbackStub extends Binder implements NotifyCleanCallback {
    public NotifyCleanCallbackStub() {
        // Lets queryLocalInterface on this object, as used by asInterface, find it under the
        // descriptor.
        attachInterface(this, "com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
    }

    public static NotifyCleanCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
        // A local object is used directly, so same-process calls skip parceling; any other binder
        // is wrapped in a proxy that transacts.
        if (localInterface == null || !(localInterface instanceof NotifyCleanCallback)) {
            return new NotifyCleanCallbackProxy(binder);
        }
        return (NotifyCleanCallback) localInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Binder.onTransact declares RemoteException and this override does not, so the body is
        // wrapped and any Throwable is rethrown unchanged.
        try {
            switch (code) {
                case 1: {
                    NotificationRecord notificationRecord;
                    // Throws SecurityException if the caller's token differs from this descriptor,
                    // before any argument is read.
                    data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                    // A 0 flag means the caller passed null; otherwise the record's fields follow
                    // and its CREATOR rebuilds it.
                    if (data.readInt() != 0) {
                        notificationRecord = NotificationRecord.CREATOR.createFromParcel(data);
                    } else {
                        notificationRecord = null;
                    }
                    int _result = onRecordPosted(notificationRecord);
                    // The header must come before the result because the proxy reads them in that
                    // order.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 2: {
                    NotificationRecord notificationRecord;
                    data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                    if (data.readInt() != 0) {
                        notificationRecord = NotificationRecord.CREATOR.createFromParcel(data);
                    } else {
                        notificationRecord = null;
                    }
                    int _result = onRecordRemoved(notificationRecord);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                    // The list is rebuilt with the NotificationRecord CREATOR, matching the
                    // writeTypedList the proxy uses.
                    int _result = onRecordsPosted(data.createTypedArrayList(NotificationRecord.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 4: {
                    NotificationRecord notificationRecord;
                    data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                    if (data.readInt() != 0) {
                        notificationRecord = NotificationRecord.CREATOR.createFromParcel(data);
                    } else {
                        notificationRecord = null;
                    }
                    int _result = onRecordUpdated(notificationRecord);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // This code asks only for the descriptor string, so no header or result is
                // written.
                case 1598968902:
                    reply.writeString("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                    return true;
                default:
                    // Any other code falls to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
