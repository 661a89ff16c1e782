package com.solviren.kingmaster.service.notifyclean;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/** Sending side of NotifyCleanListener, in the codes NotifyCleanListenerStub reads. */
class NotifyCleanListenerProxy implements NotifyCleanListener {
    private final IBinder remote;

    NotifyCleanListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private Parcel call(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }

    private static Parcel start() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(NotifyCleanListenerStub.DESCRIPTOR);
        return data;
    }

    @Override
    public int onPackageQuery(String packageName) {
        Parcel data = start();
        data.writeString(packageName);
        Parcel reply = call(1, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void onNotificationPosted(NotificationRecord record) {
        Parcel data = start();
        if (record != null) {
            data.writeInt(1);
            record.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
        call(2, data).recycle();
    }

    @Override
    public int onCollectStart() {
        Parcel reply = call(3, start());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void onFilterPackage(String packageName) {
        Parcel data = start();
        data.writeString(packageName);
        call(4, data).recycle();
    }

    @Override
    public void onNotificationsCollected(List normal, List ongoing) {
        Parcel data = start();
        data.writeStringList(normal);
        data.writeStringList(ongoing);
        call(5, data).recycle();
    }
}
