package com.bridera.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The lock screen's handle on the phone's notifications, served by NotificationControllerService:
 * clear them all, or cancel one by package, tag and id or by its key.
 */
public interface INotificationController extends IInterface {
	void clearAllNotifications() throws RemoteException;

	void cancelNotification(String pkg, String tag, int id) throws RemoteException;

	void cancelNotificationByKey(String key) throws RemoteException;

	abstract class Stub extends Binder implements INotificationController {
		static final String DESCRIPTOR = "com.bridera.remote.INotificationController";
		static final int CLEAR_ALL = FIRST_CALL_TRANSACTION;
		static final int CANCEL = FIRST_CALL_TRANSACTION + 1;
		static final int CANCEL_BY_KEY = FIRST_CALL_TRANSACTION + 2;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static INotificationController asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			return local instanceof INotificationController ? (INotificationController) local : new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case CLEAR_ALL:
				data.enforceInterface(DESCRIPTOR);
				clearAllNotifications();
				break;
			case CANCEL:
				data.enforceInterface(DESCRIPTOR);
				cancelNotification(data.readString(), data.readString(), data.readInt());
				break;
			case CANCEL_BY_KEY:
				data.enforceInterface(DESCRIPTOR);
				cancelNotificationByKey(data.readString());
				break;
			default:
				return super.onTransact(code, data, reply, flags);
			}
			reply.writeNoException();
			return true;
		}
	}

	class Proxy implements INotificationController {
		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		private void call(int code, Parcel data) throws RemoteException {
			Parcel reply = Parcel.obtain();
			try {
				remote.transact(code, data, reply, 0);
				reply.readException();
			} finally {
				reply.recycle();
				data.recycle();
			}
		}

		private Parcel start() {
			Parcel data = Parcel.obtain();
			data.writeInterfaceToken(Stub.DESCRIPTOR);
			return data;
		}

		@Override
		public void clearAllNotifications() throws RemoteException {
			call(Stub.CLEAR_ALL, start());
		}

		@Override
		public void cancelNotification(String pkg, String tag, int id) throws RemoteException {
			Parcel data = start();
			data.writeString(pkg);
			data.writeString(tag);
			data.writeInt(id);
			call(Stub.CANCEL, data);
		}

		@Override
		public void cancelNotificationByKey(String key) throws RemoteException {
			Parcel data = start();
			data.writeString(key);
			call(Stub.CANCEL_BY_KEY, data);
		}
	}
}
