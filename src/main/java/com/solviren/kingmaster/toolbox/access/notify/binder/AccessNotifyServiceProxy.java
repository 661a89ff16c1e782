/*
 * Client side of the notification service. Each method marshals its arguments into a pooled
 * Parcel, sends one synchronous transaction through the wrapped IBinder, and unmarshals the stub's
 * reply. Every method keeps the same order: interface token, arguments, transact, readException,
 * then the result, with both parcels recycled in finally whether the call succeeds or throws.
 * Optional parcelables are preceded by a presence int, and booleans travel as ints, matching the
 * reads in AccessNotifyServiceStub.onTransact. A RemoteException is rethrown unchanged through
 * rethrowUnchecked, so callers can receive it although no method declares it.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.notification.StatusBarNotification;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

import java.util.List;
import java.util.Map;

class AccessNotifyServiceProxy implements INotifyService {
    /**
     * Binder that receives every transaction; AccessNotifyServiceStub.asInterface supplies it when
     * no local INotifyService is attached.
     */
    private IBinder mRemote;

    AccessNotifyServiceProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        // Returns the wrapped binder rather than this proxy, so writing the object into another
        // parcel sends the service itself.
        return this.mRemote;
    }

    @Override
    public int handlePosted(StatusBarNotification statusBarNotification) {
        // Parcels come from a shared pool; both go back in finally, so no reference to them may
        // outlive the call.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must come first: the stub's enforceInterface reads it before any argument
            // and rejects a different descriptor.
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            if (statusBarNotification != null) {
                // TRANSACTION_handlePosted equals 1 and serves here only as the presence flag. The
                // stub reads any nonzero int as "a notification follows" and 0 as null, so a null
                // argument sends a single 0 and no body.
                data.writeInt(AccessNotifyServiceStub.TRANSACTION_handlePosted);
                statusBarNotification.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Flags 0 makes this a blocking call that returns only once the reply parcel is
            // filled.
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_handlePosted, data, reply, 0);
            // Rethrows an exception the stub recorded in the reply header; it must run before
            // readInt because the header comes before the int result.
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            // The RemoteException escapes unwrapped; the throw keyword only tells the compiler
            // this path does not return.
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int checkCollect(StatusBarNotification statusBarNotification) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            if (statusBarNotification != null) {
                // Same presence flag as handlePosted, a 1 before the notification or 0 for null;
                // only the transaction code (2) differs.
                data.writeInt(AccessNotifyServiceStub.TRANSACTION_handlePosted);
                statusBarNotification.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_checkCollect, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public List getNotifications() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_getNotifications, data, reply, 0);
            reply.readException();
            // Reads a typed list of StatusBarNotification, the element type the stub writes with
            // writeTypedList.
            return reply.createTypedArrayList(StatusBarNotification.CREATOR);
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int addListener(int id, AccessNotifyServiceCallback callback) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            // The id goes before the binder because the stub reads readInt and then
            // readStrongBinder.
            data.writeInt(id);
            // Sends the callback's binder, which the stub turns back into a callback through
            // AccessNotifyServiceCallbackStub.asInterface; a null callback is sent as a null
            // binder and arrives as null.
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_addListener, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int removeListener(int id) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            data.writeInt(id);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_removeListener, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int getCount() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_getCount, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int onRecordRemoved(NotificationRecord notificationRecord) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            if (notificationRecord != null) {
                // A NotificationRecord uses the same 1/0 presence flag, and the stub rebuilds it
                // with NotificationRecord.CREATOR, so its writeToParcel and CREATOR must agree
                // field for field.
                data.writeInt(AccessNotifyServiceStub.TRANSACTION_handlePosted);
                notificationRecord.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_onRecordRemoved, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int removeRecords(List list) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            // writeTypedList writes the element count followed by each element. The stub rebuilds
            // the list with NotificationRecord.CREATOR, so every element must be a
            // NotificationRecord.
            data.writeTypedList(list);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_removeRecords, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int clearAll() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_clearAll, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int setEnabled(boolean enable) {
        int i = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            // true is sent as 1 and false as 0; the stub maps any nonzero int back to true, so
            // setEnabled(true) writes the token followed by 1.
            if (enable) {
                i = AccessNotifyServiceStub.TRANSACTION_handlePosted;
            }
            data.writeInt(i);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_setEnabled, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean isEnabled() {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_isEnabled, data, reply, 0);
            reply.readException();
            // Any nonzero reply counts as true; the stub writes 1 for true and 0 for false.
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int setPackageState(String packageName, int state) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            // The string must precede the int: the stub passes readString() and then readInt() as
            // arguments, evaluated left to right, so swapping these writes would misread the
            // parcel.
            data.writeString(packageName);
            data.writeInt(state);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_setPackageState, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int startRefresh() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_startRefresh, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public Map getPackageStates() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_getPackageStates, data, reply, 0);
            reply.readException();
            // The class loader is used to rebuild any parcelable values in the map that the stub
            // wrote with writeMap.
            return reply.readHashMap(getClass().getClassLoader());
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int refreshAll() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_refreshAll, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int clearPackage(String packageName) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            // A null package name is written as a null string, and the stub's readString returns
            // null for it.
            data.writeString(packageName);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_clearPackage, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int scanActiveNotifications() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_scanActiveNotifications, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int setSuspended(boolean suspended) {
        int i = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            // Same boolean encoding as setEnabled: 1 for true, 0 for false.
            if (suspended) {
                i = AccessNotifyServiceStub.TRANSACTION_handlePosted;
            }
            data.writeInt(i);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_setSuspended, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean isUnavailable() {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_isUnavailable, data, reply, 0);
            reply.readException();
            // Same decoding as isEnabled: nonzero means true.
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean isAccessEnabled() {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_isAccessEnabled, data, reply, 0);
            reply.readException();
            // Same decoding as isEnabled: nonzero means true.
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown as is. The declared
        // return type only lets callers write throw, because the method never returns normally.
        throw (T) thrown;
    }
}
