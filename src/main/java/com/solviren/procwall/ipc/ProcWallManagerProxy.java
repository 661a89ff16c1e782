/*
 * Client side of the ProcWallManager binder protocol: each method writes the interface token and
 * its arguments into a pooled data Parcel, sends them to the remote binder under a fixed
 * transaction code, and unpacks the reply. Codes and field order must match
 * ProcWallManagerStub.onTransact exactly, because the two sides agree only by position. Every
 * method except setPackages checks the reply status with readException before reading results.
 * Each method recycles its parcels in finally, so none leaks when transact or readException
 * throws; setPackages is one-way and obtains no reply parcel.
 */
package com.solviren.procwall.ipc;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

class ProcWallManagerProxy
    implements ProcWallManager
{

    /**
     * Binder of the remote service; every transaction goes through it, and asBinder hands the same
     * object back.
     */
    private IBinder remote;

    ProcWallManagerProxy(IBinder binder)
    {
        remote = binder;
    }

    @Override
    public IBinder asBinder()
    {
        return remote;
    }

    @Override
    public int getVersion()
        throws RemoteException
    {

        // Parcels come from a shared pool and are returned by recycle in finally; they must not be
        // touched after that, so the result is copied out first.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int version = 0;
        try
        {
            // The token lets the stub's enforceInterface reject a parcel written for a different
            // interface descriptor.
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            // Code 1 equals IBinder.FIRST_CALL_TRANSACTION; flags 0 make this a blocking call that
            // waits for the reply.
            remote.transact(1, data, reply, 0);
            // Consumes the status header written by the stub's writeNoException and rethrows any
            // exception the service reported instead, before the result is read.
            reply.readException();
            version = reply.readInt();
            return version;
        } finally
        {
            reply.recycle();
            data.recycle();

        }
    }
   
    @Override
    public void setEnabled(boolean enabled)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            // Booleans travel as ints, 1 for true and 0 for false; the stub decodes them with
            // readInt() != 0.
            int i;
            if(enabled)
                i = 1;
            else
                i = 0;
            data.writeInt(i);
            remote.transact(2, data, reply, 0);
            reply.readException();
        } finally
        {
            reply.recycle();
            data.recycle();
       
        }
    }

    @Override
    public boolean isEnabled()
        throws RemoteException
    {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result = false;
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            remote.transact(3, data, reply, 0);
            reply.readException();
            // Any nonzero int counts as true, which stays in step with the stub writing 1 or 0.
            int i = reply.readInt();
            boolean enabled = false;
            if(i != 0)
                enabled = true;
            result = enabled;
        } finally
        {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public void updateConfig(Bundle bundle)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            // A leading int marks presence: 1 followed by the bundle's contents, or 0 alone for
            // null, which the stub turns back into a null bundle.
            if(bundle != null)
            {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else
            {
                data.writeInt(0);
            }
            remote.transact(4, data, reply, 0);
            reply.readException();
        } finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void addPackage(String packageName, int i)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            // String then int, the order in which case 5 of the stub reads them; swapping them
            // would misparse the parcel.
            data.writeString(packageName);
            data.writeInt(i);
            remote.transact(5, data, reply, 0);
            reply.readException();
        } finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void addRule(Bundle bundle)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            if(bundle != null)
            {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else
            {
                data.writeInt(0);
            }
            remote.transact(6, data, reply, 0);
            reply.readException();
        } finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void removePackage(String packageName, int i)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            data.writeString(packageName);
            data.writeInt(i);
            remote.transact(7, data, reply, 0);
            reply.readException();
        } finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int getPackageMode(String packageName)
        throws RemoteException
    {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int mode = 0;
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            data.writeString(packageName);
            remote.transact(8, data, reply, 0);
            reply.readException();
            mode = reply.readInt();
        } finally
        {
            reply.recycle();
            data.recycle();
        }
        return mode;
    }

    @Override
    public Map getPackageMap()
        throws RemoteException
    {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Map map = null;
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            remote.transact(9, data, reply, 0);
            reply.readException();
            // The proxy's own class loader is used to rebuild any Parcelable keys or values in the
            // map written by the stub's writeMap.
            map = reply.readHashMap(getClass().getClassLoader());
        } finally
        {
            reply.recycle();
            data.recycle();
        }
        return map;
    }

    @Override
    public void setLocked(boolean locked)
        throws RemoteException
    {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            int i;
            if(locked)
                i = 1;
            else
                i = 0;
            data.writeInt(i);
            remote.transact(10, data, reply, 0);
            reply.readException();
        } finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void applyConfig(Bundle bundle, boolean apply)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            if(bundle != null)
            {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else
            {
                data.writeInt(0);
            }
            int i;
            // The bundle slot is written first and the flag second, the order case 11 of the stub
            // reads; for example (null, true) is sent as 0 then 1.
            if(!apply)
                i = 0;
            else
                i = 1;
            data.writeInt(i);
            remote.transact(11, data, reply, 0);
            reply.readException();
        } finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public long getTimestamp()
        throws RemoteException
    {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        long timestamp = 0L;
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            remote.transact(12, data, reply, 0);
            reply.readException();
            // Read as a long, matching the stub's writeLong; reading an int here would take only
            // part of the value.
            timestamp = reply.readLong();
        } finally
        {
            reply.recycle();
            data.recycle();
        }
        return timestamp;
    }

    @Override
    public String getName()
        throws RemoteException
    {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String name = null;
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            remote.transact(13, data, reply, 0);
            reply.readException();
            // May yield null when the service returned a null name, since writeString encodes
            // null.
            name = reply.readString();
        } finally
        {
            reply.recycle();
            data.recycle();
        }
        return name;
    }

    @Override
    public ComponentName getComponent()
        throws RemoteException
    {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ComponentName component = null;
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            remote.transact(14, data, reply, 0);
            reply.readException();
            // The service writes a presence int first; 0 leaves component null, anything else
            // means a ComponentName follows in the reply.
            if(reply.readInt() != 0)
                component = ComponentName.CREATOR.createFromParcel(reply);
        } finally
        {
            reply.recycle();
            data.recycle();
        }
        return component;
    }

    @Override
    public void replaceConfig(Bundle bundle, Bundle bundle1)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            if(bundle != null)
            {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else
            {
                data.writeInt(0);
            }
            // Each bundle gets its own presence marker, so either may be null independently; (b,
            // null) is sent as 1, b's contents, then 0.
            if(bundle1 != null)
            {
                data.writeInt(1);
                bundle1.writeToParcel(data, 0);
            } else
            {
                data.writeInt(0);
            }
            remote.transact(15, data, reply, 0);
            reply.readException();
        } finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public List getProcessList()
        throws RemoteException
    {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        List list = null;
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            remote.transact(16, data, reply, 0);
            reply.readException();
            // readArrayList rebuilds the list written by the stub's writeList, using this class
            // loader for Parcelable elements.
            list = reply.readArrayList(getClass().getClassLoader());
        } finally
        {
            reply.recycle();
            data.recycle();
        }
        return list;
    }

    @Override
    public void setPackages(String as[], int i, int j)
        throws RemoteException
    {
        // No reply parcel is obtained because a one-way call returns before the service runs and
        // carries no results or exceptions back.
        Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            // writeStringArray puts the length (or -1 for null) before the strings, matching
            // createStringArray on the stub side; i and j follow in that order.
            data.writeStringArray(as);
            data.writeInt(i);
            data.writeInt(j);
            // FLAG_ONEWAY with a null reply makes transact return without waiting, so the caller
            // gets no sign of whether the service applied the packages.
            remote.transact(17, data, null, IBinder.FLAG_ONEWAY);
        } finally
        {
            data.recycle();
        }
    }
}
