package com.bridera.ipc;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder of the locker's foreground process (LockerForegroundService), called by the background
 * process: intents to carry out, numbered events with an in and an out bundle, and the
 * background's own callback.
 */
public abstract class ForegroundServiceStub extends Binder implements ForegroundService {
	static final String DESCRIPTOR = "com.bridera.ipc.ForegroundService";
	static final int HANDLE_INTENT = FIRST_CALL_TRANSACTION;
	static final int CALL_REMOTE = FIRST_CALL_TRANSACTION + 1;
	static final int SET_CALLBACK = FIRST_CALL_TRANSACTION + 2;

	public ForegroundServiceStub() {
		attachInterface(this, DESCRIPTOR);
	}

	public static ForegroundService asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		return local instanceof ForegroundService ? (ForegroundService) local : new Proxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case HANDLE_INTENT:
			data.enforceInterface(DESCRIPTOR);
			handleIntent(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
			reply.writeNoException();
			return true;
		case CALL_REMOTE: {
			data.enforceInterface(DESCRIPTOR);
			int event = data.readInt();
			Bundle in = data.readBundle(getClass().getClassLoader());
			Bundle extra = data.readBundle(getClass().getClassLoader());
			Bundle out = new Bundle();
			callRemote(event, in, out, extra);
			reply.writeNoException();
			reply.writeBundle(out);
			return true;
		}
		case SET_CALLBACK:
			data.enforceInterface(DESCRIPTOR);
			setCallback(RemoteCallback.Stub.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			return true;
		default:
			return super.onTransact(code, data, reply, flags);
		}
	}

	static class Proxy implements ForegroundService {
		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		@Override
		public void handleIntent(Intent intent) throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				if (intent != null) {
					data.writeInt(1);
					intent.writeToParcel(data, 0);
				} else {
					data.writeInt(0);
				}
				remote.transact(HANDLE_INTENT, data, reply, 0);
				reply.readException();
			} finally {
				reply.recycle();
				data.recycle();
			}
		}

		@Override
		public void callRemote(int event, Bundle inData, Bundle outData, Bundle extra) throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeInt(event);
				data.writeBundle(inData);
				data.writeBundle(extra);
				remote.transact(CALL_REMOTE, data, reply, 0);
				reply.readException();
				Bundle out = reply.readBundle(getClass().getClassLoader());
				if (outData != null && out != null) {
					outData.putAll(out);
				}
			} finally {
				reply.recycle();
				data.recycle();
			}
		}

		@Override
		public void setCallback(RemoteCallback callback) throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeStrongBinder(callback != null ? callback.asBinder() : null);
				remote.transact(SET_CALLBACK, data, reply, 0);
				reply.readException();
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
	}
}
