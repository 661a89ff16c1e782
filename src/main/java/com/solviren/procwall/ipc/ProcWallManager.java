/*
 * Binder interface whose methods each map to one transaction code, sent by ProcWallManagerProxy
 * and decoded by ProcWallManagerStub, so any call can fail with RemoteException. The methods
 * toggle the enabled and locked flags, send configuration and rule bundles, add, remove and query
 * packages with an int mode, and read the version, timestamp, name, component, package map and
 * process list.
 */
package com.solviren.procwall.ipc;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public interface ProcWallManager extends IInterface
{
    
    public abstract int getVersion()
        throws RemoteException;

    public abstract void setEnabled(boolean enabled)
        throws RemoteException;

    public abstract boolean isEnabled()
        throws RemoteException;

    public abstract void updateConfig(Bundle bundle)
        throws RemoteException;

    public abstract void addPackage(String packageName, int i)
        throws RemoteException;

    public abstract void addRule(Bundle bundle)
        throws RemoteException;

    public abstract void removePackage(String packageName, int i)
        throws RemoteException;

    public abstract int getPackageMode(String packageName)
        throws RemoteException;

    public abstract Map getPackageMap()
        throws RemoteException;

    public abstract void setLocked(boolean locked)
        throws RemoteException;

    public abstract void applyConfig(Bundle bundle, boolean apply)
        throws RemoteException;

    public abstract long getTimestamp()
        throws RemoteException;

    public abstract String getName()
        throws RemoteException;

    public abstract ComponentName getComponent()
        throws RemoteException;

    public abstract void replaceConfig(Bundle bundle, Bundle bundle1)
        throws RemoteException;

    public abstract List getProcessList()
        throws RemoteException;

    /**
     * Declaration order matches transaction codes 1 to 17 in the proxy and stub; this last one is
     * sent one-way, so it returns before the service handles it.
     */
    public abstract void setPackages(String as[], int i, int j)
        throws RemoteException;
}
