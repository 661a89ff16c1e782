/*
 * Receives RecordsIterator calls over Binder and passes them to the subclass's
 * notifyRecordChanged, which is its only call code. asInterface returns the same-process object
 * when the binder holds one under the IRecordsIterator descriptor, and otherwise a
 * RecordsIteratorProxy around the binder.
 */
package com.solviren.kingmaster.service.notifyclean;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RecordsIteratorStub extends Binder implements RecordsIterator {
    public RecordsIteratorStub() {
        attachInterface(this, "com.solviren.kingmaster.service.notifyclean.IRecordsIterator");
    }

    public static RecordsIterator asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.solviren.kingmaster.service.notifyclean.IRecordsIterator");
        if (localInterface == null || !(localInterface instanceof RecordsIterator)) {
            return new RecordsIteratorProxy(binder);
        }
        return (RecordsIterator) localInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        try {
            // Starts as null and stays null when the caller sent a 0 flag in place of a record.
            NotificationRecord _arg0 = null;
            switch (code) {
                case 1:
                    data.enforceInterface("com.solviren.kingmaster.service.notifyclean.IRecordsIterator");
                    if (data.readInt() != 0) {
                        _arg0 = NotificationRecord.CREATOR.createFromParcel(data);
                    }
                    // Java evaluates arguments left to right, so the first int read after the
                    // record becomes index and the second becomes count.
                    notifyRecordChanged(_arg0, data.readInt(), data.readInt());
                    // The method returns nothing, so the reply holds only the no-exception header.
                    reply.writeNoException();
                    return true;
                // This code only asks for the descriptor string.
                case 1598968902:
                    reply.writeString("com.solviren.kingmaster.service.notifyclean.IRecordsIterator");
                    return true;
                default:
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
