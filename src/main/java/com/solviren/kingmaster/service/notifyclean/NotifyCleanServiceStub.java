/*
 * Server side of NotifyCleanService. A subclass supplies the methods, and onTransact turns each
 * numbered transaction into one call, then writes a no-exception marker followed by the result.
 * Codes 1 to 6 pass the incoming Parcel straight to the FromParcel methods. Codes 7 to 27 first
 * check the interface token, decode typed arguments in the order a caller must write them, and
 * encode booleans as 1 or 0. Any exception from a handler escapes onTransact unwrapped through
 * rethrow.
 */
package com.solviren.kingmaster.service.notifyclean;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.Map;

public abstract class NotifyCleanServiceStub extends Binder
    implements NotifyCleanService
{
    public static NotifyCleanService asInterface(IBinder iBinderObj)
    {
        if(iBinderObj == null)
            return null;
        // Null yields null, and an object registered in this process under the descriptor is
        // returned as it is. Anything else, including a remote binder, is wrapped in
        // NotifyCleanServiceProxy so that calls go through transact.
        IInterface iInterface = iBinderObj.queryLocalInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
        if(iInterface != null && (iInterface instanceof NotifyCleanService))
            return (NotifyCleanService)iInterface;
        else
            return new NotifyCleanServiceProxy(iBinderObj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    {
        // Stays true for every handled code; unknown codes return super.onTransact's result
        // instead.
        boolean result = true;

        try
        {
            android.os.Process.myPid();
            Binder.getCallingPid();
            // Always true, so the boolean decodes below reduce to readInt() != 0.
            boolean _flag = true;
            switch(code)
            {
            // Unlisted codes go to Binder's default onTransact, and its return value is passed
            // back.
            default:
                return super.onTransact(code, data, reply, flags);

            // Codes 1 to 6 skip enforceInterface and read nothing. The implementing method
            // receives the Parcel at its current position, so any interface token the caller wrote
            // is still unread, and its int result is written after the no-exception marker.
            case 1:
                int _reply1 = addFromParcel(data);
                reply.writeNoException();
                reply.writeInt(_reply1);
                break;

            case 2:
                int _reply2 = removeFromParcel(data);
                reply.writeNoException();
                reply.writeInt(_reply2);
                break;

            case 3:
                int _reply3 = queryFromParcel(data);
                reply.writeNoException();
                reply.writeInt(_reply3);
                break;

            case 4:
                int _reply4 = getFromParcel(data);
                reply.writeNoException();
                reply.writeInt(_reply4);
                break;

            case 5:
                int _reply5 = getMapFromParcel(data);
                reply.writeNoException();
                reply.writeInt(_reply5);
                break;

            case 6:
                int _reply6 = getStatusFromParcel(data);
                reply.writeNoException();
                reply.writeInt(_reply6);
                break;

            case 7: // '\007'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // The caller writes a binder. asInterface yields the local object or a proxy, or
                // null if the caller wrote a null binder.
                int _reply7 = setPolicy(com.solviren.kingmaster.service.notifyclean.NotifyCleanCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(_reply7);
                break;

            case 8: // '\b'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply8 = setRule(com.solviren.kingmaster.service.notifyclean.NotifyCleanListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(_reply8);
                break;

            case 9: // '\t'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply9 = getCount();
                reply.writeNoException();
                reply.writeInt(_reply9);
                break;

            case 10: // '\n'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // Any non-zero int means true, so writing 2 still passes true and only 0 gives
                // false.
                boolean _arg0 = data.readInt() != 0 ? _flag : false;
                int _reply10 = setEnabled(_arg0);
                reply.writeNoException();
                reply.writeInt(_reply10);
                break;

            case 11: // '\013'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                boolean _reply11 = isRunning();
                reply.writeNoException();
                // Booleans go back as int 1 or 0, so the client must read an int.
                reply.writeInt(_reply11 ? 1 : 0);
                break;

            case 12: // '\f'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                boolean _reply12 = isEnabledState();
                reply.writeNoException();
                reply.writeInt(_reply12 ? 1 : 0);
                break;

            case 13: // '\r'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // The map is read with this class's class loader, so values of custom Parcelable
                // types must be loadable by it.
                int _reply13 = updateOptions(data.readHashMap(getClass().getClassLoader()));
                reply.writeNoException();
                reply.writeInt(_reply13);
                break;

            case 14: // '\016'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                Map _reply14 = getRecordMap();
                reply.writeNoException();
                // The map is written with Parcel.writeMap, so the client reads it back with
                // readHashMap or readMap.
                reply.writeMap(_reply14);
                break;

            case 15: // '\017'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // Java evaluates arguments left to right, so the caller must write the package
                // String before the int flag.
                int _reply15 = setPackageFlag(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(_reply15);
                break;

            case 16: // '\020'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply16 = addListener(com.solviren.kingmaster.service.notifyclean.RecordsIteratorStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(_reply16);
                break;

            case 17: // '\021'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                NotificationRecord _arg1;
                // Uses the same layout NotifyCenterCallbackProxy writes: a 1 followed by the
                // record, or a lone 0 that yields a null record.
                if(data.readInt() != 0)
                    _arg1 = NotificationRecord.CREATOR.createFromParcel(data);
                else
                    _arg1 = null;
                int _reply17 = addRecord(_arg1);
                reply.writeNoException();
                reply.writeInt(_reply17);
                break;

            case 18: // '\022'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // Reads a full 64-bit long, so the caller must write a long, not an int.
                int _reply18 = setIntervalMillis(data.readLong());
                reply.writeNoException();
                reply.writeInt(_reply18);
                break;

            case 19: // '\023'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                Map _reply19 = getStatsMap();
                reply.writeNoException();
                reply.writeMap(_reply19);
                break;

            case 20: // '\024'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // A null list written by the caller comes back as null here.
                boolean _reply20 = isWhitelisted(data.createStringArrayList());
                reply.writeNoException();
                reply.writeInt(_reply20 ? 1 : 0);
                break;

            case 21: // '\025'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                boolean _reply21 = isBlacklisted(data.createStringArrayList());
                reply.writeNoException();
                reply.writeInt(_reply21 ? 1 : 0);
                break;

            case 22: // '\026'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // Records must be written with writeTypedList so each element carries its presence
                // flag; createTypedArrayList reads them back through NotificationRecord.CREATOR.
                int _reply22 = removeRecords(data.createTypedArrayList(NotificationRecord.CREATOR));
                reply.writeNoException();
                reply.writeInt(_reply22);
                break;

            case 23: // '\027'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                NotificationRecord _arg2;
                if(data.readInt() != 0)
                    _arg2 = NotificationRecord.CREATOR.createFromParcel(data);
                else
                    _arg2 = null;
                int _reply23 = removeRecord(_arg2);
                reply.writeNoException();
                reply.writeInt(_reply23);
                break;

            case 24: // '\030'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply24 = removeListener(com.solviren.kingmaster.service.notifyclean.RecordsIteratorStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(_reply24);
                break;

            case 25: // '\031'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // The decoded callback is either the local object or a NotifyCenterCallbackProxy,
                // whose calls transact back to the registering process.
                int _reply25 = registerCallback(com.solviren.kingmaster.service.notifyclean.NotifyCenterCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(_reply25);
                break;

            case 26: // '\032'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                NotificationRecord _arg3;
                if(data.readInt() != 0)
                    _arg3 = NotificationRecord.CREATOR.createFromParcel(data);
                else
                    _arg3 = null;
                int _reply26 = checkRecord(_arg3);
                reply.writeNoException();
                reply.writeInt(_reply26);
                break;

            case 27: // '\033'
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                boolean _arg4 = data.readInt() != 0 ? _flag : false;
                int _reply27 = setActive(_arg4);
                reply.writeNoException();
                reply.writeInt(_reply27);
                break;

            // Answers the framework's descriptor query with the descriptor only: there is no
            // interface check and no no-exception marker.
            case 1598968902:
                reply.writeString("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                break;

            }

        } catch (Throwable throwable)
        {
            // Exceptions, checked ones included, leave unwrapped because rethrow only casts, and
            // none is written into the reply.
            throw rethrow(throwable);
        }
        return result;
    }

    /**
     * Returns RuntimeException only so callers can write throw rethrow(e); the method itself
     * always throws the argument it was given.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ths) throws T
    {
        throw (T)ths;
    }
}
