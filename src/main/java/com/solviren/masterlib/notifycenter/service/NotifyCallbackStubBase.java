package com.solviren.masterlib.notifycenter.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

import java.util.List;

/**
 * The binder through which the notify center's service calls the app back: 1 hands over a
 * binder, 2 asks for the posted records, 3 passes an event on a package's notification, 4 a
 * notification record.
 */
public abstract class NotifyCallbackStubBase extends Binder {
    public static final String DESCRIPTOR = "com.solviren.masterlib.notifycenter.service.NotifyCallbackListener";

    public abstract void setBinder(IBinder binder);

    public abstract List getNotifications();

    public abstract void onEvent(String packageName, int seq);

    public abstract void onNotification(NotificationRecord record);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface(DESCRIPTOR);
                setBinder(data.readStrongBinder());
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface(DESCRIPTOR);
                List records = getNotifications();
                reply.writeNoException();
                reply.writeList(records);
                return true;
            case 3:
                data.enforceInterface(DESCRIPTOR);
                onEvent(data.readString(), data.readInt());
                reply.writeNoException();
                return true;
            case 4:
                data.enforceInterface(DESCRIPTOR);
                NotificationRecord record = data.readInt() != 0 ? NotificationRecord.CREATOR.createFromParcel(data) : null;
                onNotification(record);
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
