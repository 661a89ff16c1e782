/*
 * Server side of NotifyCenterCallback. A subclass implements the two callbacks, and onTransact
 * decodes Parcels written by NotifyCenterCallbackProxy into calls on them. asInterface turns an
 * IBinder into a usable callback, returning the object itself when it lives in this process and a
 * proxy otherwise.
 */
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
        // Registering under the descriptor lets queryLocalInterface in this process return this
        // object, so asInterface skips the proxy.
        attachInterface(this, "com.solviren.kingmaster.service.notifyclean.INotifyCenterCallback");
    }

    public static NotifyCenterCallback asInterface(IBinder iBinderObj)
    {
        if(iBinderObj == null)
            return null;
        IInterface iInterface = iBinderObj.queryLocalInterface("com.solviren.kingmaster.service.notifyclean.INotifyCenterCallback");
        // A local object that does not implement NotifyCenterCallback is still wrapped in a proxy.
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
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    {
        NotificationRecord record;
        int result;
        try
        {
            switch(code)
            {
            // The descriptor query is answered with the descriptor string, without any interface
            // check.
            case 1598968902:
                reply.writeString("com.solviren.kingmaster.service.notifyclean.INotifyCenterCallback");
                return true;

            case 1:
                // Rejects the parcel unless the caller wrote this same descriptor first.
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCenterCallback");
                if(data.readInt() != 0)
                    record = NotificationRecord.CREATOR.createFromParcel(data);
                else
                    record = null;
                result = onNotificationPosted(record);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case 2:
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCenterCallback");
                if(data.readInt() != 0)
                    record = NotificationRecord.CREATOR.createFromParcel(data);
                else
                    record = null;
                result = onNotificationRemoved(record);
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            }
        }
        catch (Throwable e)
        {
            throw rethrow(e);
        }
        // Codes outside the switch fall through to Binder's default handling.
        try
        {
            return super.onTransact(code, data, reply, flags);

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
