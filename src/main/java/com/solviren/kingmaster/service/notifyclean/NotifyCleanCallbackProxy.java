/*
 * Sends each NotifyCleanCallback call across a Binder and returns the int the other side replies
 * with. Every method takes two pooled parcels, writes the interface token and its argument, makes
 * a blocking transact with a fixed code, reads any remote exception and then the int, and recycles
 * both parcels. Any Throwable, RemoteException included, is rethrown unchanged through
 * sneakyThrow.
 */
package com.solviren.kingmaster.service.notifyclean;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

class NotifyCleanCallbackProxy implements NotifyCleanCallback {
    /**
     * Set once in the constructor; every transact goes through it and asBinder hands it back.
     */
    private IBinder remote;

    NotifyCleanCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public int onRecordPosted(NotificationRecord r) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                // Must equal the descriptor NotifyCleanCallbackStub attaches and enforces, or the
                // call is rejected there.
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                // Null is sent as a lone 0 and a record as 1 followed by its fields, the order in
                // which the stub reads them.
                if (r != null) {
                    _data.writeInt(1);
                    r.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
                // The stub dispatches code 1 to onRecordPosted; flags 0 makes the call wait for
                // the reply.
                this.remote.transact(1, _data, _reply, 0);
                // Rethrows any exception the remote side wrote; otherwise the reply is left at the
                // int result.
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int onRecordRemoved(NotificationRecord r) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                if (r != null) {
                    _data.writeInt(1);
                    r.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
                this.remote.transact(2, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int onRecordsPosted(List rs) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                // The stub rebuilds this with createTypedArrayList, so the two calls must stay
                // paired.
                _data.writeTypedList(rs);
                this.remote.transact(3, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int onRecordUpdated(NotificationRecord r) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                if (r != null) {
                    _data.writeInt(1);
                    r.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
                // Code 4 maps to onRecordUpdated even though this method comes after
                // onRecordsPosted; the code, not the declaration order, decides the dispatch.
                this.remote.transact(4, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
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
