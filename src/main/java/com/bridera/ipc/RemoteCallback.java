package com.bridera.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of the locker's background process, handed to the foreground service: a forced quit of
 * the foreground, and numbered calls (cloud values of CloudCmdProvider) that the background
 * answers in the out bundle.
 */
public interface RemoteCallback extends IInterface {
	void onForceQuit() throws RemoteException;

	void callRemote(int event, Bundle inData, Bundle outData, Bundle extra) throws RemoteException;

	abstract class Stub extends Binder implements RemoteCallback {
		static final String DESCRIPTOR = "com.bridera.ipc.RemoteCallback";
		static final int FORCE_QUIT = FIRST_CALL_TRANSACTION;
		static final int CALL_REMOTE = FIRST_CALL_TRANSACTION + 1;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static RemoteCallback asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			return local instanceof RemoteCallback ? (RemoteCallback) local : new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case FORCE_QUIT:
				data.enforceInterface(DESCRIPTOR);
				onForceQuit();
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
			default:
				return super.onTransact(code, data, reply, flags);
			}
		}
	}

	class Proxy implements RemoteCallback {
		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		@Override
		public void onForceQuit() throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(Stub.DESCRIPTOR);
				remote.transact(Stub.FORCE_QUIT, data, reply, 0);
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
				data.writeInterfaceToken(Stub.DESCRIPTOR);
				data.writeInt(event);
				data.writeBundle(inData);
				data.writeBundle(extra);
				remote.transact(Stub.CALL_REMOTE, data, reply, 0);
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
	}
}
