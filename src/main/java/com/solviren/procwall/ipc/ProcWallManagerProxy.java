package com.solviren.procwall.ipc;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * Client side of ProcWallManager for a binder in another process. Every call writes the interface
 * token, then the arguments in the order the stub reads them. It then blocks in transact until the
 * reply arrives; setPackages is the only call that does not wait.
 */
class ProcWallManagerProxy
    implements ProcWallManager
{

    /**
     * Calls made through this binder throw RemoteException if the service process has died.
     */
    private IBinder remote;

    ProcWallManagerProxy(IBinder ibinder)
    {
        remote = ibinder;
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

        // Both parcels come from the shared pool. They are recycled in finally, even when transact
        // or readException throws.
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        int i = 0;
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            remote.transact(1, parcel, parcel1, 0);
            // readException rethrows any exception the service reported, before the result is
            // read.
            parcel1.readException();
            i = parcel1.readInt();
            return i;
        } finally
        {
            parcel1.recycle();
            parcel.recycle();

        }
    }
   
    @Override
    public void setEnabled(boolean flag)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            // Booleans are sent as 1 or 0.
            int i;
            if(flag)
                i = 1;
            else
                i = 0;
            parcel.writeInt(i);
            remote.transact(2, parcel, parcel1, 0);
            parcel1.readException();
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
       
        }
    }

    @Override
    public boolean isEnabled()
        throws RemoteException
    {

        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        boolean flag = false;
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            remote.transact(3, parcel, parcel1, 0);
            parcel1.readException();
            // Any nonzero reply counts as true.
            int i = parcel1.readInt();
            boolean flag1 = false;
            if(i != 0)
                flag1 = true;
            flag = flag1;
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    @Override
    public void updateConfig(Bundle bundle)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            // The bundle is sent as marker 1 followed by its data, or as 0 alone for null,
            // matching the stub's check.
            if(bundle != null)
            {
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            remote.transact(4, parcel, parcel1, 0);
            parcel1.readException();
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public void addPackage(String s, int i)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            parcel.writeString(s);
            parcel.writeInt(i);
            remote.transact(5, parcel, parcel1, 0);
            parcel1.readException();
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public void addRule(Bundle bundle)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            if(bundle != null)
            {
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            remote.transact(6, parcel, parcel1, 0);
            parcel1.readException();
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public void removePackage(String s, int i)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            parcel.writeString(s);
            parcel.writeInt(i);
            remote.transact(7, parcel, parcel1, 0);
            parcel1.readException();
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public int getPackageMode(String s)
        throws RemoteException
    {

        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        int i = 0;
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            parcel.writeString(s);
            remote.transact(8, parcel, parcel1, 0);
            parcel1.readException();
            i = parcel1.readInt();
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return i;
    }

    @Override
    public Map getPackageMap()
        throws RemoteException
    {

        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        Map map = null;
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            remote.transact(9, parcel, parcel1, 0);
            parcel1.readException();
            // Map entries are unparcelled with this class's class loader.
            map = parcel1.readHashMap(getClass().getClassLoader());
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return map;
    }

    @Override
    public void setLocked(boolean flag)
        throws RemoteException
    {

        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            int i;
            if(flag)
                i = 1;
            else
                i = 0;
            parcel.writeInt(i);
            remote.transact(10, parcel, parcel1, 0);
            parcel1.readException();
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public void applyConfig(Bundle bundle, boolean flag)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            if(bundle != null)
            {
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            int i;
            // The flag is written after the bundle, as the stub expects.
            if(!flag)
                i = 0;
            else
                i = 1;
            parcel.writeInt(i);
            remote.transact(11, parcel, parcel1, 0);
            parcel1.readException();
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public long getTimestamp()
        throws RemoteException
    {

        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        long l = 0L;
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            remote.transact(12, parcel, parcel1, 0);
            parcel1.readException();
            l = parcel1.readLong();
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return l;
    }

    @Override
    public String getName()
        throws RemoteException
    {

        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        String s = null;
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            remote.transact(13, parcel, parcel1, 0);
            parcel1.readException();
            s = parcel1.readString();
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return s;
    }

    @Override
    public ComponentName getComponent()
        throws RemoteException
    {

        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        ComponentName componentname = null;
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            remote.transact(14, parcel, parcel1, 0);
            parcel1.readException();
            // Marker 0 means the service returned no component, so null is returned.
            if(parcel1.readInt() != 0)
                componentname = (ComponentName)ComponentName.CREATOR.createFromParcel(parcel1);
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return componentname;
    }

    @Override
    public void replaceConfig(Bundle bundle, Bundle bundle1)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            if(bundle != null)
            {
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            // Each bundle carries its own marker, and the first bundle is written before the
            // second.
            if(bundle1 != null)
            {
                parcel.writeInt(1);
                bundle1.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            remote.transact(15, parcel, parcel1, 0);
            parcel1.readException();
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public List getProcessList()
        throws RemoteException
    {

        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        List list = null;
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            remote.transact(16, parcel, parcel1, 0);
            parcel1.readException();
            // This returns null when the service wrote a null list.
            list = parcel1.readArrayList(getClass().getClassLoader());
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return list;
    }

    @Override
    public void setPackages(String as[], int i, int j)
        throws RemoteException
    {
        // Only one parcel is obtained because a one-way call gets no reply.
        Parcel parcel = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.solviren.processwall.server.IProcWallManager");
            parcel.writeStringArray(as);
            parcel.writeInt(i);
            parcel.writeInt(j);
            // Flag 1 is FLAG_ONEWAY. transact returns without waiting and the stub writes no
            // reply, so exceptions thrown in the service never reach this caller.
            remote.transact(17, parcel, null, 1);
        } finally
        {
            parcel.recycle();
        }
    }
}
