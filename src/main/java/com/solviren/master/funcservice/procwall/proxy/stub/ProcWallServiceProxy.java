package com.solviren.master.funcservice.procwall.proxy.stub;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IProcWallService of another process: encodes each call as ProcWallServiceStub.onTransact
 * decodes it. A failed call gives the type's empty answer.
 */
class ProcWallServiceProxy implements IProcWallService {
    private static final String DESCRIPTOR = "com.solviren.master.funcservice.procwall.root.stub.IProcWallService";
    private final IBinder remote;

    ProcWallServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private Parcel request() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** Sends the call; the reply is positioned after the exception header, or null on failure. */
    private Parcel call(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            return null;
        } finally {
            data.recycle();
        }
    }

    private boolean callBoolean(int code, Parcel data) {
        Parcel reply = call(code, data);
        if (reply == null) {
            return false;
        }
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    private void callVoid(int code, Parcel data) {
        Parcel reply = call(code, data);
        if (reply != null) {
            reply.recycle();
        }
    }

    @Override
    public boolean checkAndSet(boolean enable, long time) {
        Parcel data = request();
        data.writeInt(enable ? 1 : 0);
        data.writeLong(time);
        return callBoolean(ProcWallServiceStub.TRANSACTION_checkAndSet, data);
    }

    @Override
    public boolean isEnabled() {
        return callBoolean(ProcWallServiceStub.TRANSACTION_isEnabled, request());
    }

    @Override
    public boolean isActive() {
        return callBoolean(ProcWallServiceStub.TRANSACTION_isActive, request());
    }

    @Override
    public boolean isPaused() {
        return callBoolean(ProcWallServiceStub.TRANSACTION_isPaused, request());
    }

    @Override
    public Map getStats() {
        Parcel reply = call(ProcWallServiceStub.TRANSACTION_getStats, request());
        if (reply == null) {
            return null;
        }
        Map map = new HashMap();
        reply.readMap(map, getClass().getClassLoader());
        reply.recycle();
        return map;
    }

    @Override
    public String getName() {
        Parcel reply = call(ProcWallServiceStub.TRANSACTION_getName, request());
        if (reply == null) {
            return null;
        }
        String name = reply.readString();
        reply.recycle();
        return name;
    }

    @Override
    public void setConfig(Bundle config) {
        Parcel data = request();
        if (config != null) {
            data.writeInt(1);
            config.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
        callVoid(ProcWallServiceStub.TRANSACTION_setConfig, data);
    }

    @Override
    public ComponentName getComponent() {
        Parcel reply = call(ProcWallServiceStub.TRANSACTION_getComponent, request());
        if (reply == null) {
            return null;
        }
        ComponentName name = reply.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(reply) : null;
        reply.recycle();
        return name;
    }

    @Override
    public List getList() {
        Parcel reply = call(ProcWallServiceStub.TRANSACTION_getList, request());
        if (reply == null) {
            return null;
        }
        List list = new ArrayList();
        reply.readList(list, getClass().getClassLoader());
        reply.recycle();
        return list;
    }

    @Override
    public int getInt(String name) {
        Parcel data = request();
        data.writeString(name);
        Parcel reply = call(ProcWallServiceStub.TRANSACTION_getInt, data);
        if (reply == null) {
            return 0;
        }
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public void setValue(String key, int value) {
        Parcel data = request();
        data.writeString(key);
        data.writeInt(value);
        callVoid(ProcWallServiceStub.TRANSACTION_setValue, data);
    }

    @Override
    public void saveValue(String key, int value) {
        Parcel data = request();
        data.writeString(key);
        data.writeInt(value);
        callVoid(ProcWallServiceStub.TRANSACTION_setValue_check, data);
    }
}
