package com.solviren.masterlib.notifycenter.service;

import android.os.IInterface;

/**
 * The notify center's notification service, as its client calls it: the two listeners it calls
 * back, its switch, and its monitoring. A failed call throws a RuntimeException.
 */
public interface NotifyServiceApi extends IInterface {
    String DESCRIPTOR = "com.solviren.masterlib.notifycenter.service.NotifyServiceApi";
    int TRANSACTION_setStateListener = 1;
    int TRANSACTION_setCallbackListener = 2;
    int TRANSACTION_setEnabled = 3;
    int TRANSACTION_startMonitoring = 4;
    int TRANSACTION_stopMonitoring = 5;
    int TRANSACTION_setMode = 6;
    int TRANSACTION_isMonitoring = 7;

    void setStateListener(NotifyStateStubBase listener);

    void setCallbackListener(NotifyCallbackStubBase listener);

    boolean setEnabled(boolean enabled);

    void startMonitoring();

    void stopMonitoring();

    void setMode(int mode);

    boolean isMonitoring();
}
