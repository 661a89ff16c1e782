/*
 * Binder interface that delivers a single int result to an observer.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface NotifyCleanObserver extends IInterface {
    void onResult(int result) throws RemoteException;
}
