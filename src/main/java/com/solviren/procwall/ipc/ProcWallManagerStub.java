package com.solviren.procwall.ipc;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public abstract class ProcWallManagerStub extends Binder
    implements ProcWallManager
{

    /**
     * Returns the in-process implementation when the binder lives in this process, which skips
     * parceling. Otherwise the binder is wrapped in a proxy. A null binder gives null.
     */
    public static ProcWallManager asInterface(IBinder ibinder)
    {
        ProcWallManager procwallmanager;
        if(ibinder == null)
        {
            procwallmanager = null;
        } else
        {
            // This descriptor must match the token the proxy writes and every case below enforces.
            IInterface iinterface = ibinder.queryLocalInterface("com.solviren.processwall.server.IProcWallManager");
            if(iinterface != null && iinterface instanceof ProcWallManager)
                procwallmanager = (ProcWallManager)iinterface;
            else
                procwallmanager = new ProcWallManagerProxy(ibinder);
        }
        return procwallmanager;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
        throws RemoteException
    {
        boolean flag = true;
        // Each case reads its arguments in exactly the order the proxy writes them. Reordering
        // either side corrupts the call without any error.
        switch(i)
        {
        case 1:
        {
            // enforceInterface rejects parcels whose token names a different interface.
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            int version = getVersion();
            parcel1.writeNoException();
            parcel1.writeInt(version);
            break;
        }
        case 2:
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            // Booleans travel as ints, and any nonzero value means true.
            setEnabled(parcel.readInt() != 0);
            parcel1.writeNoException();
            break;
        case 3:
        {
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            boolean enabled = isEnabled();
            parcel1.writeNoException();
            parcel1.writeInt(enabled ? 1 : 0);
            break;
        }
        case 4:
        {
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            Bundle bundle;
            // A leading int marks whether a bundle follows (nonzero) or the argument was null (0).
            if(parcel.readInt() != 0)
                bundle = Bundle.CREATOR.createFromParcel(parcel);
            else
                bundle = null;
            updateConfig(bundle);
            parcel1.writeNoException();
            break;
        }
        case 5:
        {
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            String s = parcel.readString();
            int k = parcel.readInt();
            addPackage(s, k);
            parcel1.writeNoException();
            break;
        }
        case 6:
        {
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            Bundle bundle;
            if(parcel.readInt() != 0)
                bundle = Bundle.CREATOR.createFromParcel(parcel);
            else
                bundle = null;
            addRule(bundle);
            parcel1.writeNoException();
            break;
        }
        case 7:
        {
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            String s = parcel.readString();
            int k = parcel.readInt();
            removePackage(s, k);
            parcel1.writeNoException();
            break;
        }
        case 8:
        {
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            int mode = getPackageMode(parcel.readString());
            parcel1.writeNoException();
            parcel1.writeInt(mode);
            break;
        }
        case 9:
        {
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            Map map = getPackageMap();
            parcel1.writeNoException();
            parcel1.writeMap(map);
            break;
        }
        case 10:
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            setLocked(parcel.readInt() != 0);
            parcel1.writeNoException();
            break;
        case 11:
        {
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            Bundle bundle;
            if(parcel.readInt() != 0)
                bundle = Bundle.CREATOR.createFromParcel(parcel);
            else
                bundle = null;
            // The flag comes after the bundle data, so the bundle has to be read first.
            boolean apply = parcel.readInt() != 0;
            applyConfig(bundle, apply);
            parcel1.writeNoException();
            break;
        }
        case 12:
        {
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            long l = getTimestamp();
            parcel1.writeNoException();
            parcel1.writeLong(l);
            break;
        }
        case 13:
        {
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            String s = getName();
            parcel1.writeNoException();
            parcel1.writeString(s);
            break;
        }
        case 14:
        {
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            ComponentName componentname = getComponent();
            parcel1.writeNoException();
            // The reply is marker 1 followed by the component, or marker 0 alone for null. The
            // proxy reads the marker the same way.
            if(componentname != null)
            {
                parcel1.writeInt(1);
                componentname.writeToParcel(parcel1, 1);
            } else
            {
                parcel1.writeInt(0);
            }
            break;
        }
        case 15:
        {
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            Bundle bundle;
            Bundle bundle1;
            if(parcel.readInt() != 0)
                bundle = Bundle.CREATOR.createFromParcel(parcel);
            else
                bundle = null;
            // The second bundle has its own marker, which sits after the first bundle's data.
            if(parcel.readInt() != 0)
                bundle1 = Bundle.CREATOR.createFromParcel(parcel);
            else
                bundle1 = null;
            replaceConfig(bundle, bundle1);
            parcel1.writeNoException();
            break;
        }
        case 16:
        {
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            List list = getProcessList();
            parcel1.writeNoException();
            parcel1.writeList(list);
            break;
        }
        case 17:
            // one-way call: no reply is written
            parcel.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            // Java evaluates arguments left to right, so the array is read before both ints,
            // matching the write order.
            setPackages(parcel.createStringArray(), parcel.readInt(), parcel.readInt());
            break;
        // This is Binder's standard interface-query code. It answers with the descriptor without
        // checking a token.
        case 1598968902:
            parcel1.writeString("com.solviren.processwall.server.IProcWallManager");
            break;
        default:
            // Unknown codes fall through to Binder's default handling, which returns false for
            // them.
            flag = super.onTransact(i, parcel, parcel1, j);
            break;
        }
        return flag;
    }
}
