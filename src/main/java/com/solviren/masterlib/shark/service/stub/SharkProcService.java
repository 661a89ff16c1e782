/*
 * Declares the Binder service contract: one call carrying a command id, two bundle keys, two
 * bundles and a result callback.
 */
package com.solviren.masterlib.shark.service.stub;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface SharkProcService extends IInterface {
    public void runProcess(int cmdId, String csKey, String scKey, Bundle csBundle, Bundle scBundle, SharkProcCallback callback) throws RemoteException;
}
