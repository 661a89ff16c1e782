/*
 * Declares the one-method callback carried over Binder, delivering a result bundle with error and
 * return codes.
 */
package com.solviren.masterlib.shark.service.stub;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface SharkProcCallback extends IInterface {
    public void onResult(Bundle bundle, int errCode, int retCode) throws RemoteException;
}
