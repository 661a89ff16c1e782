package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.notification.StatusBarNotification;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

import java.util.List;
import java.util.Map;

/**
 * Client side for a service in another process. Each method writes the token and arguments, makes
 * a blocking call, and reads the reply in the order the stub wrote it.
 */
class AccessNotifyServiceProxy implements INotifyService {
    /**
     * Binder of the remote service. asBinder also returns it, so the proxy can be sent across
     * binder as the remote object itself.
     */
    private IBinder mRemote;

    AccessNotifyServiceProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.mRemote;
    }

    @Override
    public int handlePosted(StatusBarNotification statusBarNotification) {
        // Two pooled parcels are used, one for arguments and one for the reply. The finally block
        // recycles both whether the call succeeds or throws, so neither may be kept past return.
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            if (statusBarNotification != null) {
                // A flag of 1 is followed by the notification. A flag of 0 alone stands for null,
                // which the stub rebuilds as null.
                obtain.writeInt(AccessNotifyServiceStub.TRANSACTION_handlePosted);
                statusBarNotification.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            // Flags 0 make this a two-way call, which blocks until the stub has written its reply.
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_handlePosted, obtain, obtain2, 0);
            // Throws any exception the remote side recorded. It must run before the result is
            // read.
            obtain2.readException();
            int readInt = obtain2.readInt();
            return readInt;
        } catch (RemoteException e) {
            // The RemoteException, for example a dead remote process, escapes undeclared. Callers
            // can't name RemoteException in a catch here and must catch Exception or Throwable to
            // handle it.
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int checkCollect(StatusBarNotification statusBarNotification) {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            if (statusBarNotification != null) {
                // Same null-marker encoding as handlePosted, with the code-1 constant as the
                // present flag.
                obtain.writeInt(AccessNotifyServiceStub.TRANSACTION_handlePosted);
                statusBarNotification.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_checkCollect, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            return readInt;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public List getNotifications() {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_getNotifications, obtain, obtain2, 0);
            obtain2.readException();
            // Returns null if the service sent a null list.
            List createTypedArrayList = obtain2.createTypedArrayList(StatusBarNotification.CREATOR);
            return createTypedArrayList;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int addListener(int i, AccessNotifyServiceCallback accessNotifyServiceCallback) {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            obtain.writeInt(i);
            // A null callback is sent as a null binder, and the stub then hands null to
            // addListener.
            obtain.writeStrongBinder(accessNotifyServiceCallback != null ? accessNotifyServiceCallback.asBinder() : null);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_addListener, obtain, obtain2, 0);
            obtain2.readException();
            i = obtain2.readInt();
            return i;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int removeListener(int i) {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            obtain.writeInt(i);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_removeListener, obtain, obtain2, 0);
            obtain2.readException();
            i = obtain2.readInt();
            return i;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int getCount() {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_getCount, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            return readInt;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int onRecordRemoved(NotificationRecord notificationRecord) {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            if (notificationRecord != null) {
                // A flag of 1 means a record follows, and 0 means null. The stub reads it back
                // with NotificationRecord.CREATOR.
                obtain.writeInt(AccessNotifyServiceStub.TRANSACTION_handlePosted);
                notificationRecord.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_onRecordRemoved, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            return readInt;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int removeRecords(List list) {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            // A null list reaches the service as null, and an empty list as empty.
            obtain.writeTypedList(list);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_removeRecords, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            return readInt;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int clearAll() {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_clearAll, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            return readInt;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int setEnabled(boolean z) {
        int i = 0;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            if (z) {
                // true is sent as 1 and false as 0, matching the stub's readInt() != 0 check.
                i = AccessNotifyServiceStub.TRANSACTION_handlePosted;
            }
            obtain.writeInt(i);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_setEnabled, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            return readInt;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public boolean isEnabled() {
        boolean z = false;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_isEnabled, obtain, obtain2, 0);
            obtain2.readException();
            // Any non-zero reply counts as true.
            if (obtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int setPackageState(String str, int i) {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            // The string goes before the int because the stub reads them in this order.
            obtain.writeString(str);
            obtain.writeInt(i);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_setPackageState, obtain, obtain2, 0);
            obtain2.readException();
            i = obtain2.readInt();
            return i;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int startRefresh() {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_startRefresh, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            return readInt;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public Map getPackageStates() {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_getPackageStates, obtain, obtain2, 0);
            obtain2.readException();
            // Values are rebuilt with this class's loader, so any custom parcelable in the map
            // must be loadable by it. A null map sent by the service comes back as null.
            Map readHashMap = obtain2.readHashMap(getClass().getClassLoader());
            return readHashMap;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int refreshAll() {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_refreshAll, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            return readInt;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int clearPackage(String str) {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            obtain.writeString(str);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_clearPackage, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            return readInt;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int scanActiveNotifications() {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_scanActiveNotifications, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            return readInt;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int setSuspended(boolean z) {
        int i = 0;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            if (z) {
                // Same 1/0 boolean encoding as setEnabled.
                i = AccessNotifyServiceStub.TRANSACTION_handlePosted;
            }
            obtain.writeInt(i);
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_setSuspended, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            return readInt;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public boolean isUnavailable() {
        boolean z = false;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_isUnavailable, obtain, obtain2, 0);
            obtain2.readException();
            if (obtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public boolean isAccessEnabled() {
        boolean z = false;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
            this.mRemote.transact(AccessNotifyServiceStub.TRANSACTION_isAccessEnabled, obtain, obtain2, 0);
            obtain2.readException();
            if (obtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any Throwable passes through untouched. The
        // RuntimeException return type only lets callers write throw, and no value is ever
        // returned.
        throw (T) thrown;
    }
}
