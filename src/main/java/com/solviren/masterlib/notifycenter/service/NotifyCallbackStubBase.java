package com.solviren.masterlib.notifycenter.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

import java.util.List;

/**
 * Binder side of the callbacks that the notify-center service makes to the app: it hands over
 * its own binder (1), asks for the posted records (2), cancels one (3) and updates one (4).
 */
public abstract class NotifyCallbackStubBase extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.solviren.masterlib.notifycenter.service.INotifyCallback";
    static final int TRANSACTION_setBinder = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_getNotifications = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_onEvent = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_onNotification = IBinder.FIRST_CALL_TRANSACTION + 3;

    protected NotifyCallbackStubBase() {
        attachInterface(this, DESCRIPTOR);
    }

    public abstract void setBinder(IBinder binder);

    public abstract List getNotifications();

    public abstract void onEvent(String packageName, int seq);

    public abstract void onNotification(NotificationRecord record);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_setBinder:
                data.enforceInterface(DESCRIPTOR);
                setBinder(data.readStrongBinder());
                reply.writeNoException();
                return true;
            case TRANSACTION_getNotifications:
                data.enforceInterface(DESCRIPTOR);
                List records = getNotifications();
                reply.writeNoException();
                reply.writeList(records);
                return true;
            case TRANSACTION_onEvent:
                data.enforceInterface(DESCRIPTOR);
                onEvent(data.readString(), data.readInt());
                reply.writeNoException();
                return true;
            case TRANSACTION_onNotification:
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
