/*
 * Server side of INotifyCleanLocalService over Binder. A concrete subclass implements the methods,
 * and onTransact unpacks each incoming Parcel by transaction code, calls the matching method and
 * writes the result back. asInterface is the client entry point: it returns a same-process object
 * directly and wraps a remote binder in NotifyCleanServiceProxy. The descriptor string must match
 * on both sides, because attachInterface, queryLocalInterface and enforceInterface all compare
 * against it.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public abstract class NotifyCleanLocalServiceStub extends Binder implements INotifyCleanLocalService
{
    /**
     * Registering the descriptor lets queryLocalInterface in this process return this object, so
     * asInterface can skip the proxy.
     */
    public NotifyCleanLocalServiceStub()
    {
        attachInterface(this, "com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
    }

    /**
     * Null gives null, and a local object implementing the interface is returned as is. Anything
     * else, including a remote binder, gets a new NotifyCleanServiceProxy on each call.
     */
    public static INotifyCleanLocalService asInterface(IBinder ibinder)
    {
        if(ibinder != null)
        {
            IInterface iinterface = ibinder.queryLocalInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            if(iinterface != null && (iinterface instanceof INotifyCleanLocalService))
            {
                return (INotifyCleanLocalService)iinterface;
            }
            else
            {
                return new NotifyCleanServiceProxy(ibinder);
            }
        } else {
            return null;
        }
    }

    public IBinder asBinder()
    {
        return this;
    }

    /**
     * Each numbered case first checks the descriptor, where enforceInterface throws
     * SecurityException on a mismatch. It then reads arguments in the exact order the caller wrote
     * them, writes the no-exception header, and returns true to mark the code as handled.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        switch(code)
        {

         case 1: // '\001'
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            IBinder binder = getBinder();
            reply.writeNoException();
            reply.writeStrongBinder(binder);
            return true;

        case 2: // '\002'
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            // Java evaluates arguments left to right, so the int (nonzero meaning true) is read
            // before the long, matching the written order. Boolean replies use 1 and 0 the same
            // way.
            boolean setEnabledResult = setEnabled(data.readInt()!=0,data.readLong());
            reply.writeNoException();
            reply.writeInt(setEnabledResult?1:0);
            return true;

        case 3:
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            boolean running = isServiceRunning();
            reply.writeNoException();
            reply.writeInt(running?1:0);
            return true;

        case 4:
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            Map notificationMap = getNotificationMap();
            reply.writeNoException();
            reply.writeMap(notificationMap);
            return true;

        case 5:
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            // The string is read before the int, again relying on left-to-right argument
            // evaluation.
            int cancelResult = cancelNotification(data.readString(),data.readInt());
            reply.writeNoException();
            reply.writeInt(cancelResult);
            return true;

        case 6:
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            // The incoming binder is turned into a NotifyCleanObserver through
            // NotifyCleanObserverStub.asInterface before it is registered.
            registerCallback(NotifyCleanObserverStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;

        case 7: // '\007'
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            boolean blocked = isBlocked();
            reply.writeNoException();
            reply.writeInt(blocked ? 1 : 0);
            return true;

        case 8: // '\b'
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            String packageName = data.readString();
            removeByPackage(packageName);
            reply.writeNoException();
            return true;

        case 9: // '\t'
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            clearAll();
            reply.writeNoException();
            return true;

        case 10: // '\n'
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            long timeout = data.readLong();
            setTimeout(timeout);
            reply.writeNoException();
            return true;

        case 11: // '\013'
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            Map cachedMap = getCachedMap();
            reply.writeNoException();
            reply.writeMap(cachedMap);
            return true;

        case 12: // '\f'
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            boolean cleanEnabled = isCleanEnabled();
            reply.writeNoException();
            reply.writeInt(cleanEnabled ? 1 : 0);
            return true;

        case 13: // '\r'
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            boolean switchOn = isSwitchOn();
            reply.writeNoException();
            reply.writeInt(switchOn ? 1 : 0);
            return true;

        case 14: // '\016'
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            boolean autoCleanEnabled = isAutoCleanEnabled();
            reply.writeNoException();
            reply.writeInt(autoCleanEnabled ? 1 : 0);
            return true;

        case 15: // '\017'
            data.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            boolean paused = isPaused();
            reply.writeNoException();
            reply.writeInt(paused ? 1 : 0);
            return true;

        // This is the value of IBinder.INTERFACE_TRANSACTION. The reply carries only the
        // descriptor, with no enforceInterface check and no exception header.
        case 1598968902:
            reply.writeString("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            return true;

        }

        // Any other code, such as a number outside 1 to 15, goes to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
