package com.solviren.kingmaster.service.notifyclean;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/** Receiving side of NotifyCleanListener; NotifyCleanListenerProxy writes the same codes. */
public abstract class NotifyCleanListenerStub extends Binder implements NotifyCleanListener {
    static final String DESCRIPTOR = "com.solviren.kingmaster.service.notifyclean.INotifyCleanListener";

    public NotifyCleanListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static NotifyCleanListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof NotifyCleanListener) {
            return (NotifyCleanListener) local;
        }
        return new NotifyCleanListenerProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface(DESCRIPTOR);
                int query = onPackageQuery(data.readString());
                reply.writeNoException();
                reply.writeInt(query);
                return true;
            case 2:
                data.enforceInterface(DESCRIPTOR);
                onNotificationPosted(data.readInt() != 0 ? NotificationRecord.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface(DESCRIPTOR);
                int start = onCollectStart();
                reply.writeNoException();
                reply.writeInt(start);
                return true;
            case 4:
                data.enforceInterface(DESCRIPTOR);
                onFilterPackage(data.readString());
                reply.writeNoException();
                return true;
            case 5:
                data.enforceInterface(DESCRIPTOR);
                List normal = data.createStringArrayList();
                List ongoing = data.createStringArrayList();
                onNotificationsCollected(normal, ongoing);
                reply.writeNoException();
                return true;
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
