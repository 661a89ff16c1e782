package com.solviren.master.main.puremode.service.log;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder of IPureModeLog: the service side decodes the calls, asInterface gives other processes
 * a proxy that encodes them.
 */
public abstract class PureModeLogStub extends Binder implements IPureModeLog {
    static final String DESCRIPTOR = "com.solviren.master.main.puremode.service.log.IPureModeLog";
    static final int TRANSACTION_addLog = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_addLogs = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_getAllLogs = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_getRecentLogs = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_queryLogs = IBinder.FIRST_CALL_TRANSACTION + 4;

    public PureModeLogStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static IPureModeLog asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IPureModeLog) {
            return (IPureModeLog) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_addLog:
                data.enforceInterface(DESCRIPTOR);
                addLog(data.readInt() != 0 ? PureModeLog.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            case TRANSACTION_addLogs:
                data.enforceInterface(DESCRIPTOR);
                addLogs(data.createTypedArrayList(PureModeLog.CREATOR));
                reply.writeNoException();
                return true;
            case TRANSACTION_getAllLogs:
            case TRANSACTION_getRecentLogs:
            case TRANSACTION_queryLogs:
                data.enforceInterface(DESCRIPTOR);
                List result;
                if (code == TRANSACTION_getAllLogs) {
                    result = getAllLogs();
                } else if (code == TRANSACTION_getRecentLogs) {
                    result = getRecentLogs();
                } else {
                    int type = data.readInt();
                    result = queryLogs(type, data.readString());
                }
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    static class Proxy implements IPureModeLog {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        private List call(int code, Parcel data) {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
                if (code == TRANSACTION_addLog || code == TRANSACTION_addLogs) {
                    return null;
                }
                return reply.createTypedArrayList(PureModeLog.CREATOR);
            } catch (RemoteException e) {
                return null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        private Parcel request() {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            return data;
        }

        @Override
        public void addLog(PureModeLog log) {
            Parcel data = request();
            if (log != null) {
                data.writeInt(1);
                log.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            call(TRANSACTION_addLog, data);
        }

        @Override
        public void addLogs(List logs) {
            Parcel data = request();
            data.writeTypedList(logs == null ? new ArrayList<PureModeLog>() : (List<PureModeLog>) logs);
            call(TRANSACTION_addLogs, data);
        }

        @Override
        public List getAllLogs() {
            return call(TRANSACTION_getAllLogs, request());
        }

        @Override
        public List getRecentLogs() {
            return call(TRANSACTION_getRecentLogs, request());
        }

        @Override
        public List queryLogs(int type, String params) {
            Parcel data = request();
            data.writeInt(type);
            data.writeString(params);
            return call(TRANSACTION_queryLogs, data);
        }
    }
}
