/*
 * Service side of the same protocol. A subclass supplies the INotifyService methods, and
 * onTransact handles each of the twenty transaction codes: it checks the interface token, reads
 * the arguments in the order AccessNotifyServiceProxy writes them, calls the method, and writes a
 * no-exception header followed by the result. asInterface is the entry point for clients. It
 * returns the local service object when one is attached to the binder, and otherwise returns an
 * AccessNotifyServiceProxy around it. Listener registration carries an AccessNotifyServiceCallback
 * binder, rebuilt through AccessNotifyServiceCallbackStub.asInterface so the service can call into
 * the listener.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.notification.StatusBarNotification;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

import java.util.List;
import java.util.Map;

public abstract class AccessNotifyServiceStub extends Binder implements INotifyService {
    /**
     * Codes 1 to 20 are the wire protocol shared with AccessNotifyServiceProxy, so both sides must
     * change together. TRANSACTION_handlePosted (1) also stands in for the literal 1 in presence
     * flags and true booleans.
     */
    static final int TRANSACTION_addListener = 4;
    static final int TRANSACTION_checkCollect = 2;
    static final int TRANSACTION_clearAll = 9;
    static final int TRANSACTION_clearPackage = 16;
    static final int TRANSACTION_getCount = 6;
    static final int TRANSACTION_getNotifications = 3;
    static final int TRANSACTION_getPackageStates = 14;
    static final int TRANSACTION_handlePosted = 1;
    static final int TRANSACTION_isAccessEnabled = 20;
    static final int TRANSACTION_isEnabled = 11;
    static final int TRANSACTION_isUnavailable = 19;
    static final int TRANSACTION_onRecordRemoved = 7;
    static final int TRANSACTION_refreshAll = 15;
    static final int TRANSACTION_removeListener = 5;
    static final int TRANSACTION_removeRecords = 8;
    static final int TRANSACTION_scanActiveNotifications = 17;
    static final int TRANSACTION_setEnabled = 10;
    static final int TRANSACTION_setPackageState = 12;
    static final int TRANSACTION_setSuspended = 18;
    static final int TRANSACTION_startRefresh = 13;

    public AccessNotifyServiceStub() {
        // Attaching under the descriptor lets asInterface return this object directly to callers
        // in the same process, with no parceling.
        attachInterface(this, "com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
    }

    public static INotifyService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
        // A local object that doesn't implement INotifyService also falls back to the proxy, so
        // the cast can't fail.
        return (queryLocalInterface == null || !(queryLocalInterface instanceof INotifyService)) ? new AccessNotifyServiceProxy(iBinder) : (INotifyService) queryLocalInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_handlePosted /*1*/:
                // enforceInterface reads the token the proxy wrote first and throws if its
                // descriptor differs, before any argument is read.
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                StatusBarNotification statusBarNotification = null;
                // A 0 flag means the proxy sent null, and null reaches handlePosted.
                if (data.readInt() != 0) {
                    statusBarNotification = StatusBarNotification.CREATOR.createFromParcel(data);
                }
                int result = handlePosted(statusBarNotification);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_checkCollect /*2*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                // Same presence flag as handlePosted; the result variable declared above is reused
                // by every later int-returning case.
                StatusBarNotification collectNotification = data.readInt() != 0 ? StatusBarNotification.CREATOR.createFromParcel(data) : null;
                result = checkCollect(collectNotification);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_getNotifications /*3*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                List notifications = getNotifications();
                reply.writeNoException();
                // The list is written with writeTypedList; a null list reaches the proxy as null
                // from createTypedArrayList.
                reply.writeTypedList(notifications);
                return true;
            case TRANSACTION_addListener /*4*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                int id = data.readInt();
                // A null binder gives a null callback, because asInterface returns null for null.
                // A binder from another process becomes a CallbackProxy, and one from this process
                // becomes the listener object itself.
                AccessNotifyServiceCallback callback = AccessNotifyServiceCallbackStub.asInterface(data.readStrongBinder());
                result = addListener(id, callback);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_removeListener /*5*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                result = removeListener(data.readInt());
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_getCount /*6*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                result = getCount();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_onRecordRemoved /*7*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                // Rebuilt with NotificationRecord.CREATOR after a nonzero flag; a 0 flag passes
                // null.
                NotificationRecord notificationRecord = data.readInt() != 0 ? NotificationRecord.CREATOR.createFromParcel(data) : null;
                result = onRecordRemoved(notificationRecord);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_removeRecords /*8*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                // Reads the count and elements written by the proxy's writeTypedList.
                result = removeRecords(data.createTypedArrayList(NotificationRecord.CREATOR));
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_clearAll /*9*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                result = clearAll();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_setEnabled /*10*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                // Any nonzero int counts as true, and the proxy sends 1 or 0.
                result = setEnabled(data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_isEnabled /*11*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                boolean isEnabled = isEnabled();
                reply.writeNoException();
                // Boolean results go out as 1 or 0, the encoding the proxy's isEnabled decodes.
                reply.writeInt(isEnabled ? TRANSACTION_handlePosted : 0);
                return true;
            case TRANSACTION_setPackageState /*12*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                // Java evaluates arguments left to right, so the string is read before the int,
                // matching the proxy's write order.
                result = setPackageState(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_startRefresh /*13*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                result = startRefresh();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_getPackageStates /*14*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                Map packageStates = getPackageStates();
                reply.writeNoException();
                // writeMap pairs with the proxy's readHashMap; keys and values must be types
                // Parcel can write, or writing throws.
                reply.writeMap(packageStates);
                return true;
            case TRANSACTION_refreshAll /*15*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                result = refreshAll();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_clearPackage /*16*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                result = clearPackage(data.readString());
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_scanActiveNotifications /*17*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                result = scanActiveNotifications();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_setSuspended /*18*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                boolean suspended = data.readInt() != 0;
                result = setSuspended(suspended);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case TRANSACTION_isUnavailable /*19*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                // The isEnabled local is reused here and in the next case, each time holding only
                // the current call's result.
                isEnabled = isUnavailable();
                reply.writeNoException();
                reply.writeInt(isEnabled ? TRANSACTION_handlePosted : 0);
                return true;
            case TRANSACTION_isAccessEnabled /*20*/:
                data.enforceInterface("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                isEnabled = isAccessEnabled();
                reply.writeNoException();
                reply.writeInt(isEnabled ? TRANSACTION_handlePosted : 0);
                return true;
            // This code is answered with the descriptor string alone and no token check.
            case 1598968902:
                reply.writeString("com.solviren.kingmaster.toolbox.access.notify.service.IAccessNotifyService");
                return true;
            default:
                // Codes outside 1 to 20 and the descriptor code get Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
