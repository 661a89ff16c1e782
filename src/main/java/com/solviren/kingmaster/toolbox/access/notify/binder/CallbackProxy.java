/*
 * A client-side Binder proxy that forwards three notification callbacks to a remote callback
 * object. Each method writes the interface token the remote stub checks, marshals its argument,
 * makes a blocking transact call with its own code (1, 2 or 3) and reads back an int result.
 * Parcels are taken from the pool per call and returned in a finally block, so they are recycled
 * even when the remote call throws.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.notification.StatusBarNotification;

import java.util.List;

class CallbackProxy implements AccessNotifyServiceCallback {
	/**
	 * Every transact goes through this binder, and asBinder hands it back unchanged.
	 */
	private IBinder binder;

	CallbackProxy(IBinder iBinder) {
		binder = iBinder;
	}

	@Override
	public IBinder asBinder() {
		return binder;
	}

	@Override
	public int onPosted(StatusBarNotification n) throws RemoteException {
		Parcel data = Parcel.obtain(), reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyServiceCallback");
			// A leading 1 or 0 tells the receiver whether a StatusBarNotification follows, so a
			// null notification is sent as the single int 0.
			if (n != null) {
				data.writeInt(1);
				n.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			binder.transact(1, data, reply, 0);
			// Rethrows any exception the remote side wrote into the reply; this must come before
			// readInt, because the exception header precedes the result.
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}

		return result;
	}

	@Override
	public int onBatchPosted(List<StatusBarNotification> posted) throws RemoteException {
		Parcel data = Parcel.obtain(), reply = Parcel.obtain();

		int result;
		try {
			data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyServiceCallback");
			// Writes the element count and then each notification; a null list is written as count
			// -1.
			data.writeTypedList(posted);
			binder.transact(2, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}

		return result;
	}

	@Override
	public int onRemoved(StatusBarNotification n) throws RemoteException {
		Parcel data = Parcel.obtain(), reply = Parcel.obtain();

		int result;
		try {
			data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyServiceCallback");
			if (n != null) {
				data.writeInt(1);
				n.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}

			binder.transact(3, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}

		return result;
	}
}
