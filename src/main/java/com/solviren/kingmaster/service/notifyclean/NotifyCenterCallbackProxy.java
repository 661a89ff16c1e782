/*
 * Client side of NotifyCenterCallback. Each call writes the record into a Parcel, sends it over
 * the held IBinder with a fixed transaction code, and reads back the int reply. The codes 1 and 2
 * and the descriptor must match what NotifyCenterCallbackStub.onTransact reads, or calls reach the
 * wrong method or fail the interface check.
 */
package com.solviren.kingmaster.service.notifyclean;

import android.os.IBinder;
import android.os.Parcel;

class NotifyCenterCallbackProxy
    implements NotifyCenterCallback
{

    private IBinder mRemote;

    NotifyCenterCallbackProxy(IBinder iBinderObj)
    {
        mRemote = iBinderObj;
    }

    public IBinder asBinder()
    {
        return mRemote;
    }

    public int onNotificationPosted(NotificationRecord record)
    {
        try
        {
            int _reply;
            Parcel data;
            Parcel reply;
            data = Parcel.obtain();
            reply = Parcel.obtain();

            try
            {
                data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCenterCallback");
                // A leading 1 or 0 tells the receiver whether a record follows, so null travels as
                // a lone 0 and is decoded as null.
                if (record != null)
                {
                    data.writeInt(1);
                    record.writeToParcel(data, 0);
                } else
                {
                    data.writeInt(0);
                }

                // Flags 0 makes this a blocking call that waits for the reply.
                mRemote.transact(1, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply, before the int
                // result is read.
                reply.readException();
                _reply = reply.readInt();
            } finally
            {
                reply.recycle();
                data.recycle();
            }

            return _reply;
        } catch (Throwable e)
        {
            throw rethrow(e);
        }
    }

    public int onNotificationRemoved(NotificationRecord record)
    {
        try
        {
            int _reply;
            Parcel data;
            Parcel reply;
            data = Parcel.obtain();
            reply = Parcel.obtain();

            try
            {
                data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCenterCallback");
                if (record != null)
                {
                    data.writeInt(1);
                    record.writeToParcel(data, 0);
                } else
                {
                    data.writeInt(0);
                }

                mRemote.transact(2, data, reply, 0);
                reply.readException();
                _reply = reply.readInt();
            } finally
            {
                reply.recycle();
                data.recycle();
            }

            return _reply;
        } catch (Throwable e)
        {
            throw rethrow(e);
        }
    }

    /**
     * The cast to the type parameter is unchecked, so any Throwable, including a checked
     * RemoteException from transact, leaves unchanged without being declared. The RuntimeException
     * return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ths) throws T
    {
        throw (T)ths;
    }
}
