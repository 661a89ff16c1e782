package com.solviren.kingmaster.service.notifyclean;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of RecordsIterator: writes record, index and count in the order that
 * RecordsIteratorStub.onTransact reads them.
 */
class RecordsIteratorProxy implements RecordsIterator {
    private final IBinder remote;

    RecordsIteratorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void notifyRecordChanged(NotificationRecord record, int index, int count) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.IRecordsIterator");
            if (record != null) {
                data.writeInt(1);
                record.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeInt(index);
            data.writeInt(count);
            remote.transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
