package com.bridera.ipc;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * What the locker's background process asks of the foreground service (see ForegroundServiceStub).
 */
public interface ForegroundService extends IInterface {
	void handleIntent(Intent intent) throws RemoteException;

	void callRemote(int event, Bundle inData, Bundle outData, Bundle extra) throws RemoteException;

	void setCallback(RemoteCallback callback) throws RemoteException;
}
