/*
 * Turns each INotifyCleanLocalService call into a synchronous binder transaction. Every method
 * writes the descriptor token, then its arguments in a fixed order, and calls transact with its
 * own code from 1 to 15 and flag 0, so it waits for the reply. readException then rethrows any
 * exception the service wrote, and only after that is the result read. Booleans travel as ints
 * where any non-zero value means true, maps are read with this class's class loader, and both
 * parcels are recycled in a finally block even when transact throws. The service side must use the
 * same codes, token and argument order.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Client-side proxy that forwards INotifyCleanLocalService calls over a remote binder.
 */
class NotifyCleanServiceProxy implements INotifyCleanLocalService {

    /**
     * Binder of the service; every transaction goes through it, and asBinder returns it.
     */
    private IBinder remote;

    NotifyCleanServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Code 1, with no arguments. The reply carries a strong binder, which comes back null if the
     * service wrote none.
     */
    @Override
    public IBinder getBinder() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IBinder result;
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readStrongBinder();
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 2 sends the flag as 1 or 0, followed by the long time value. A reply int of 0 gives
     * false and any other value gives true.
     */
    @Override
    public boolean setEnabled(boolean isEnable, long time) throws RemoteException {
        boolean result = true;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            data.writeInt(isEnable ? 1 : 0);
            data.writeLong(time);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            if (reply.readInt() == 0) {
                result = false;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 3, with no arguments; a non-zero reply int means the service reports it is running.
     */
    @Override
    public boolean isServiceRunning() throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 4, with no arguments. The reply map is unparcelled with this class's class loader, so
     * the values can be resolved against this app's classes.
     */
    @Override
    public Map getNotificationMap() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Map result;
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            this.remote.transact(4, data, reply, 0);
            reply.readException();
            result = reply.readHashMap(getClass().getClassLoader());
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 5 returns the int from the service's reply unchanged.
     */
    @Override
    public int cancelNotification(String packageName, int action) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            // The string is followed by the action; the service has to read them in this order.
            data.writeString(packageName);
            data.writeInt(action);
            this.remote.transact(5, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 6 sends the observer's binder so the service can call back into it, possibly across
     * processes. A null observer is sent as a null binder.
     */
    @Override
    public void registerCallback(NotifyCleanObserver notifyCleanObserver) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            data.writeStrongBinder(notifyCleanObserver != null ? notifyCleanObserver.asBinder() : null);
            this.remote.transact(6, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 7, with no arguments; a non-zero reply int means blocked.
     */
    @Override
    public boolean isBlocked() throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            this.remote.transact(7, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 8 sends only the package name and reads nothing back beyond the exception status.
     */
    @Override
    public void removeByPackage(String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            data.writeString(packageName);
            this.remote.transact(8, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 9, with no arguments and no result; a service-side failure still surfaces through
     * readException.
     */
    @Override
    public void clearAll() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            this.remote.transact(9, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 10 sends the timeout as a long and expects no result.
     */
    @Override
    public void setTimeout(long timeout) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            data.writeLong(timeout);
            this.remote.transact(10, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 11, with no arguments; the reply map is read the same way as in getNotificationMap.
     */
    @Override
    public Map getCachedMap() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Map result;
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            this.remote.transact(11, data, reply, 0);
            reply.readException();
            result = reply.readHashMap(getClass().getClassLoader());
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 12, with no arguments; true only when the reply int is non-zero.
     */
    @Override
    public boolean isCleanEnabled() throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            this.remote.transact(12, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 13, with no arguments; a non-zero reply int means the switch is on.
     */
    @Override
    public boolean isSwitchOn() throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            this.remote.transact(13, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 14, with no arguments; a non-zero reply int means auto clean is enabled.
     */
    @Override
    public boolean isAutoCleanEnabled() throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            this.remote.transact(14, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 15, with no arguments; a non-zero reply int means paused.
     */
    @Override
    public boolean isPaused() throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            this.remote.transact(15, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
