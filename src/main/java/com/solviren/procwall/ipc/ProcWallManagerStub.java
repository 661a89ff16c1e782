/*
 * Service side of the ProcWallManager binder protocol: a concrete subclass implements the
 * interface methods, and onTransact decodes each incoming transaction code, calls the matching
 * method, then writes the status header and any result into the reply. Decoding mirrors
 * ProcWallManagerProxy field by field, so a change to codes or argument order must be made on both
 * sides. Clients call asInterface to turn a raw IBinder into a ProcWallManager.
 */
package com.solviren.procwall.ipc;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public abstract class ProcWallManagerStub extends Binder
    implements ProcWallManager
{

    /**
     * Returns null for a null binder, a local ProcWallManager when the binder offers one, and
     * otherwise a ProcWallManagerProxy that parcels every call.
     */
    public static ProcWallManager asInterface(IBinder binder)
    {
        ProcWallManager manager;
        if(binder == null)
        {
            manager = null;
        } else
        {
            // A non-null result of the right type means the service object is reachable directly,
            // so calls skip parceling.
            IInterface local = binder.queryLocalInterface("com.solviren.processwall.server.IProcWallManager");
            if(local != null && local instanceof ProcWallManager)
                manager = (ProcWallManager)local;
            else
                manager = new ProcWallManagerProxy(binder);
        }
        return manager;
    }

    /**
     * Handled codes return true and unknown codes fall to Binder's own handling; an exception from
     * an implementation method skips writeNoException and propagates out of onTransact.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        boolean handled = true;
        switch(code)
        {
        case 1:
        {
            // enforceInterface checks the token written by the proxy and throws SecurityException
            // on a mismatch, so no arguments are read from a foreign parcel.
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            int version = getVersion();
            reply.writeNoException();
            reply.writeInt(version);
            break;
        }
        case 2:
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            // readInt() != 0 turns the proxy's 1 or 0 back into a boolean, treating any nonzero
            // int as true.
            setEnabled(data.readInt() != 0);
            reply.writeNoException();
            break;
        case 3:
        {
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            boolean enabled = isEnabled();
            reply.writeNoException();
            reply.writeInt(enabled ? 1 : 0);
            break;
        }
        case 4:
        {
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            Bundle bundle;
            // Presence marker: 0 means the proxy sent null, so no bundle bytes follow and
            // createFromParcel must not be called.
            if(data.readInt() != 0)
                bundle = Bundle.CREATOR.createFromParcel(data);
            else
                bundle = null;
            updateConfig(bundle);
            reply.writeNoException();
            break;
        }
        case 5:
        {
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            String packageName = data.readString();
            int k = data.readInt();
            addPackage(packageName, k);
            reply.writeNoException();
            break;
        }
        case 6:
        {
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            Bundle bundle;
            if(data.readInt() != 0)
                bundle = Bundle.CREATOR.createFromParcel(data);
            else
                bundle = null;
            addRule(bundle);
            reply.writeNoException();
            break;
        }
        case 7:
        {
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            String packageName = data.readString();
            int k = data.readInt();
            removePackage(packageName, k);
            reply.writeNoException();
            break;
        }
        case 8:
        {
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            int mode = getPackageMode(data.readString());
            reply.writeNoException();
            reply.writeInt(mode);
            break;
        }
        case 9:
        {
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            Map map = getPackageMap();
            reply.writeNoException();
            // writeMap pairs with the proxy's readHashMap; the map's keys and values must be types
            // Parcel can write.
            reply.writeMap(map);
            break;
        }
        case 10:
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            setLocked(data.readInt() != 0);
            reply.writeNoException();
            break;
        case 11:
        {
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            Bundle bundle;
            if(data.readInt() != 0)
                bundle = Bundle.CREATOR.createFromParcel(data);
            else
                bundle = null;
            // Read after the bundle because the proxy writes the flag second; for example marker 0
            // then 1 gives applyConfig(null, true).
            boolean apply = data.readInt() != 0;
            applyConfig(bundle, apply);
            reply.writeNoException();
            break;
        }
        case 12:
        {
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            long timestamp = getTimestamp();
            reply.writeNoException();
            reply.writeLong(timestamp);
            break;
        }
        case 13:
        {
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            String name = getName();
            reply.writeNoException();
            reply.writeString(name);
            break;
        }
        case 14:
        {
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            ComponentName component = getComponent();
            reply.writeNoException();
            if(component != null)
            {
                reply.writeInt(1);
                // PARCELABLE_WRITE_RETURN_VALUE marks the write as a return value for the call.
                component.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else
            {
                reply.writeInt(0);
            }
            break;
        }
        case 15:
        {
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            Bundle bundle;
            Bundle bundle1;
            if(data.readInt() != 0)
                bundle = Bundle.CREATOR.createFromParcel(data);
            else
                bundle = null;
            // The second marker is read only after the first bundle is fully consumed, which keeps
            // the two bundles in the proxy's order.
            if(data.readInt() != 0)
                bundle1 = Bundle.CREATOR.createFromParcel(data);
            else
                bundle1 = null;
            replaceConfig(bundle, bundle1);
            reply.writeNoException();
            break;
        }
        case 16:
        {
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            List list = getProcessList();
            reply.writeNoException();
            // writeList pairs with the proxy's readArrayList; a null list comes back to the client
            // as null.
            reply.writeList(list);
            break;
        }
        case 17:
            // one-way call: no reply is written
            data.enforceInterface("com.solviren.processwall.server.IProcWallManager");
            // Java evaluates arguments left to right, so the array, then i, then j are read in the
            // order the proxy wrote them.
            setPackages(data.createStringArray(), data.readInt(), data.readInt());
            break;
        // Answers the descriptor query with the same string used as the interface token.
        case IBinder.INTERFACE_TRANSACTION:
            reply.writeString("com.solviren.processwall.server.IProcWallManager");
            break;
        default:
            handled = super.onTransact(code, data, reply, flags);
            break;
        }
        return handled;
    }
}
