package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public abstract class NotifyCleanLocalServiceStub extends Binder implements INotifyCleanLocalService
{
    public NotifyCleanLocalServiceStub()
    {
        // Attaching under this descriptor lets queryLocalInterface return this object in the same
        // process, so asInterface skips the proxy there.
        attachInterface(this, "com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
    }

    /**
     * Returns null for a null binder. In the same process it returns the service object itself;
     * otherwise it wraps the binder in NotifyCleanServiceProxy. The descriptor string must match
     * the one in the constructor.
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
     * Each case checks the descriptor with enforceInterface before reading arguments. Arguments
     * must be read in exactly the order the proxy writes them, and every reply starts with
     * writeNoException.
     */
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j) throws RemoteException
    {
        switch(i)
        {

         case 1: // '\001'
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            IBinder ibinder = getBinder();
            parcel1.writeNoException();
            parcel1.writeStrongBinder(ibinder);
            return true;

        case 2: // '\002'
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            // The boolean travels as an int, where nonzero means true. The int is read before the
            // long, so swapping the reads corrupts both values.
            boolean temp1 = setEnabled(parcel.readInt()!=0,parcel.readLong());
            parcel1.writeNoException();
            parcel1.writeInt(temp1?1:0);
            return true;

        case 3:
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            boolean temp2 = isServiceRunning();
            parcel1.writeNoException();
            parcel1.writeInt(temp2?1:0);
            return true;

        case 4:
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            Map temp3 = getNotificationMap();
            parcel1.writeNoException();
            // writeMap only accepts keys and values that Parcel can write. Any other value throws
            // at runtime.
            parcel1.writeMap(temp3);
            return true;

        case 5:
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            int temp4 = cancelNotification(parcel.readString(),parcel.readInt());
            parcel1.writeNoException();
            parcel1.writeInt(temp4);
            return true;

        case 6:
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            // The observer arrives as a strong binder and is wrapped by
            // NotifyCleanObserverStub.asInterface before registration.
            registerCallback(NotifyCleanObserverStub.asInterface(parcel.readStrongBinder()));
            parcel1.writeNoException();
            return true;

        case 7: // '\007'
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            boolean flag6 = isBlocked();
            parcel1.writeNoException();
            parcel1.writeInt(flag6 ? 1 : 0);
            return true;

        case 8: // '\b'
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            String s2 = parcel.readString();
            removeByPackage(s2);
            parcel1.writeNoException();
            return true;

        case 9: // '\t'
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            clearAll();
            parcel1.writeNoException();
            return true;

        case 10: // '\n'
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            long l3 = parcel.readLong();
            setTimeout(l3);
            parcel1.writeNoException();
            return true;

        case 11: // '\013'
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            Map map2 = getCachedMap();
            parcel1.writeNoException();
            parcel1.writeMap(map2);
            return true;

        case 12: // '\f'
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            boolean flag5 = isCleanEnabled();
            parcel1.writeNoException();
            parcel1.writeInt(flag5 ? 1 : 0);
            return true;

        case 13: // '\r'
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            boolean flag4 = isSwitchOn();
            parcel1.writeNoException();
            parcel1.writeInt(flag4 ? 1 : 0);
            return true;

        case 14: // '\016'
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            boolean flag3 = isAutoCleanEnabled();
            parcel1.writeNoException();
            parcel1.writeInt(flag3 ? 1 : 0);
            return true;

        case 15: // '\017'
            parcel.enforceInterface("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            boolean flag2 = isPaused();
            parcel1.writeNoException();
            parcel1.writeInt(flag2 ? 1 : 0);
            return true;

        // This is IBinder.INTERFACE_TRANSACTION. It replies with the descriptor and needs no
        // enforceInterface.
        case 1598968902:
            parcel1.writeString("com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService");
            return true;

        }

        // Unknown codes fall through to Binder.onTransact, which handles the system codes and
        // returns false for the rest.
        return super.onTransact(i, parcel, parcel1, j);
    }
}
