// Stand-in for the binder interface of the separate root tool app (com.solviren.kinguser): the
// tool is absent, so no service ever binds and asInterface hands back nothing usable.
package com.solviren.kinguser.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class RootShellStub extends Binder implements RootShellApi {

    static final String DESCRIPTOR = "com.solviren.kinguser.service.RootShellApi";

    /** The local interface behind {@code binder}, or null: no remote root tool is there to talk to. */
    public static RootShellApi asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RootShellApi ? (RootShellApi) local : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
