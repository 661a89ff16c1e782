package com.solviren.masterlib.notifycenter.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The notify-center service as its clients call it: the count and callback listeners, the
 * enabled switch, monitoring and the connection mode. A failed listener call throws unchecked.
 */
public interface NotifyServiceApi extends IInterface {
    String DESCRIPTOR = "com.solviren.masterlib.notifycenter.service.INotifyService";

    void setStateListener(NotifyStateStubBase listener);

    void setCallbackListener(NotifyCallbackStubBase listener);

    boolean setEnabled(boolean enabled) throws RemoteException;

    void startMonitoring() throws RemoteException;

    void stopMonitoring() throws RemoteException;

    void setMode(int mode) throws RemoteException;

    boolean isMonitoring() throws RemoteException;
}
