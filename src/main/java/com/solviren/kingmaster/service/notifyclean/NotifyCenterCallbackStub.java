package com.solviren.kingmaster.service.notifyclean;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class NotifyCenterCallbackStub extends Binder
    implements NotifyCenterCallback
{

    public NotifyCenterCallbackStub()
    {
        attachInterface(this, "com.solviren.kingmaster.service.notifyclean.INotifyCenterCallback");
    }

    public static NotifyCenterCallback asInterface(IBinder iBinderObj)
    {
        if(iBinderObj == null)
            return null;
        IInterface iInterface = iBinderObj.queryLocalInterface("com.solviren.kingmaster.service.notifyclean.INotifyCenterCallback");
        if(iInterface != null && (iInterface instanceof NotifyCenterCallback))
            return (NotifyCenterCallback)iInterface;
        else
            return new NotifyCenterCallbackProxy(iBinderObj);
    }

    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
    {
        NotificationRecord r;
        boolean flag;
        int b;
        try
        {
            switch(i)
            {
            case 1598968902:
                parcel1.writeString("com.solviren.kingmaster.service.notifyclean.INotifyCenterCallback");
                return true;

            case 1:
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCenterCallback");
                if(parcel.readInt() != 0)
                    r = NotificationRecord.CREATOR.createFromParcel(parcel);
                else
                    r = null;
                b = onNotificationPosted(r);
                parcel1.writeNoException();
                parcel1.writeInt(b);
                return true;
            case 2:
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCenterCallback");
                if(parcel.readInt() != 0)
                    r = NotificationRecord.CREATOR.createFromParcel(parcel);
                else
                    r = null;
                b = onNotificationRemoved(r);
                parcel1.writeNoException();
                parcel1.writeInt(b);
                return true;

            }
        }
        catch (Throwable e)
        {
            throw rethrow(e);
        }
        try
        {
            return super.onTransact(i, parcel, parcel1, j);

        } catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable ths) throws T
    {
        throw (T)ths;
    }
}
