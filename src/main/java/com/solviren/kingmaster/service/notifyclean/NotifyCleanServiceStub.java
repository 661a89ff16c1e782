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
        IInterface iInterface = iBinderObj.queryLocalInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
        if(iInterface != null && (iInterface instanceof NotifyCleanService))
            return (NotifyCleanService)iInterface;
        else
            return new NotifyCleanServiceProxy(iBinderObj);
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
    {
        boolean result = true;

        try
        {
            android.os.Process.myPid();
            Binder.getCallingPid();
            boolean _flag = true;
            switch(i)
            {
            default:
                return super.onTransact(i, parcel, parcel1, j);

            case 1:
                int _reply1 = addFromParcel(parcel);
                parcel1.writeNoException();
                parcel1.writeInt(_reply1);
                break;

            case 2:
                int _reply2 = removeFromParcel(parcel);
                parcel1.writeNoException();
                parcel1.writeInt(_reply2);
                break;

            case 3:
                int _reply3 = queryFromParcel(parcel);
                parcel1.writeNoException();
                parcel1.writeInt(_reply3);
                break;

            case 4:
                int _reply4 = getFromParcel(parcel);
                parcel1.writeNoException();
                parcel1.writeInt(_reply4);
                break;

            case 5:
                int _reply5 = getMapFromParcel(parcel);
                parcel1.writeNoException();
                parcel1.writeInt(_reply5);
                break;

            case 6:
                int _reply6 = getStatusFromParcel(parcel);
                parcel1.writeNoException();
                parcel1.writeInt(_reply6);
                break;

            case 7: // '\007'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply7 = setPolicy(com.solviren.kingmaster.service.notifyclean.NotifyCleanCallbackStub.asInterface(parcel.readStrongBinder()));
                parcel1.writeNoException();
                parcel1.writeInt(_reply7);
                break;

            case 8: // '\b'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply8 = setRule(com.solviren.kingmaster.service.notifyclean.NotifyCleanListenerStub.asInterface(parcel.readStrongBinder()));
                parcel1.writeNoException();
                parcel1.writeInt(_reply8);
                break;

            case 9: // '\t'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply9 = getCount();
                parcel1.writeNoException();
                parcel1.writeInt(_reply9);
                break;

            case 10: // '\n'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                boolean _arg0 = parcel.readInt() != 0 ? _flag : false;
                int _reply10 = setEnabled(_arg0);
                parcel1.writeNoException();
                parcel1.writeInt(_reply10);
                break;

            case 11: // '\013'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                boolean _reply11 = isRunning();
                parcel1.writeNoException();
                parcel1.writeInt(_reply11 ? 1 : 0);
                break;

            case 12: // '\f'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                boolean _reply12 = isEnabledState();
                parcel1.writeNoException();
                parcel1.writeInt(_reply12 ? 1 : 0);
                break;

            case 13: // '\r'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply13 = updateOptions(parcel.readHashMap(getClass().getClassLoader()));
                parcel1.writeNoException();
                parcel1.writeInt(_reply13);
                break;

            case 14: // '\016'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                Map _reply14 = getRecordMap();
                parcel1.writeNoException();
                parcel1.writeMap(_reply14);
                break;

            case 15: // '\017'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply15 = setPackageFlag(parcel.readString(), parcel.readInt());
                parcel1.writeNoException();
                parcel1.writeInt(_reply15);
                break;

            case 16: // '\020'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply16 = addListener(com.solviren.kingmaster.service.notifyclean.RecordsIteratorStub.asInterface(parcel.readStrongBinder()));
                parcel1.writeNoException();
                parcel1.writeInt(_reply16);
                break;

            case 17: // '\021'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                NotificationRecord _arg1;
                if(parcel.readInt() != 0)
                    _arg1 = (NotificationRecord)NotificationRecord.CREATOR.createFromParcel(parcel);
                else
                    _arg1 = null;
                int _reply17 = addRecord(_arg1);
                parcel1.writeNoException();
                parcel1.writeInt(_reply17);
                break;

            case 18: // '\022'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply18 = setIntervalMillis(parcel.readLong());
                parcel1.writeNoException();
                parcel1.writeInt(_reply18);
                break;

            case 19: // '\023'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                Map _reply19 = getStatsMap();
                parcel1.writeNoException();
                parcel1.writeMap(_reply19);
                break;

            case 20: // '\024'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                boolean _reply20 = isWhitelisted(parcel.createStringArrayList());
                parcel1.writeNoException();
                parcel1.writeInt(_reply20 ? 1 : 0);
                break;

            case 21: // '\025'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                boolean _reply21 = isBlacklisted(parcel.createStringArrayList());
                parcel1.writeNoException();
                parcel1.writeInt(_reply21 ? 1 : 0);
                break;

            case 22: // '\026'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply22 = removeRecords(parcel.createTypedArrayList(NotificationRecord.CREATOR));
                parcel1.writeNoException();
                parcel1.writeInt(_reply22);
                break;

            case 23: // '\027'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                NotificationRecord _arg2;
                if(parcel.readInt() != 0)
                    _arg2 = (NotificationRecord)NotificationRecord.CREATOR.createFromParcel(parcel);
                else
                    _arg2 = null;
                int _reply23 = removeRecord(_arg2);
                parcel1.writeNoException();
                parcel1.writeInt(_reply23);
                break;

            case 24: // '\030'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply24 = removeListener(com.solviren.kingmaster.service.notifyclean.RecordsIteratorStub.asInterface(parcel.readStrongBinder()));
                parcel1.writeNoException();
                parcel1.writeInt(_reply24);
                break;

            case 25: // '\031'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                int _reply25 = registerCallback(com.solviren.kingmaster.service.notifyclean.NotifyCenterCallbackStub.asInterface(parcel.readStrongBinder()));
                parcel1.writeNoException();
                parcel1.writeInt(_reply25);
                break;

            case 26: // '\032'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                NotificationRecord _arg3;
                if(parcel.readInt() != 0)
                    _arg3 = (NotificationRecord)NotificationRecord.CREATOR.createFromParcel(parcel);
                else
                    _arg3 = null;
                int _reply26 = checkRecord(_arg3);
                parcel1.writeNoException();
                parcel1.writeInt(_reply26);
                break;

            case 27: // '\033'
                parcel.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                boolean _arg4 = parcel.readInt() != 0 ? _flag : false;
                int _reply27 = setActive(_arg4);
                parcel1.writeNoException();
                parcel1.writeInt(_reply27);
                break;

            case 1598968902:
                parcel1.writeString("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                break;

            }

        } catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable ths) throws T
    {
        throw (T)ths;
    }
}
