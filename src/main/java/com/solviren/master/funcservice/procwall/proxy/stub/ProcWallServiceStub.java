/*
 * Server-side Binder base for IProcWallService: subclasses implement the interface methods, and
 * onTransact turns each incoming transaction code into one call. The call's result is written into
 * the reply parcel. asInterface is the client entry point: it hands back the in-process object
 * when queryLocalInterface finds one under the descriptor, and wraps any other binder in
 * ProcWallServiceProxy. A parcel carries no field names, so the argument order and encoding in
 * each case must match what the proxy writes.
 */
package com.solviren.master.funcservice.procwall.proxy.stub;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public abstract class ProcWallServiceStub extends Binder implements IProcWallService {
    public static IProcWallService asInterface(IBinder proxy) {
        // A null binder gives null rather than a proxy, so callers have to check the result.
        if (proxy == null) return null;
        // queryLocalInterface finds this object only when the binder lives in this process and was
        // attached under the same descriptor. Across processes it returns null and the proxy path
        // is taken.
        IInterface iin = ((IBinder) proxy).queryLocalInterface(DESCRIPTOR);
        if (((iin != null)) && ((iin instanceof IProcWallService)))
            return (IProcWallService) iin;
        return new ProcWallServiceProxy(proxy);
    }

    public ProcWallServiceStub() {
        // Registering this object under DESCRIPTOR is what lets asInterface return it directly
        // instead of building a proxy.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean ret = false;
        switch (code) {
            // Answers the framework's interface query with the descriptor, letting a client
            // confirm which interface it is talking to.
            case INTERFACE_TRANSACTION: { // 1598968902
                reply.writeString(DESCRIPTOR);
                ret = true;
                break;
            }
            case TRANSACTION_checkAndSet: { // 1
                // enforceInterface reads the descriptor token the caller wrote first and throws
                // SecurityException on a mismatch. A parcel meant for another interface is thus
                // rejected before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                boolean _arg0;
                // Booleans travel as ints: any nonzero value reads as true, and results go back as
                // 1 or 0.
                _arg0 = (0 != data.readInt());
                long _arg1;
                _arg1 = data.readLong();
                boolean _result = this.checkAndSet(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                ret = true;
                break;
            }
            case TRANSACTION_isEnabled: { // 2
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isEnabled();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                ret = true;
                break;
            }
            case TRANSACTION_isActive: { // 7
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isActive();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                ret = true;
                break;
            }
            case TRANSACTION_getStats: { // 9
                data.enforceInterface(DESCRIPTOR);
                Map<?, ?> _result = this.getStats();
                reply.writeNoException();
                // writeMap accepts null; keys and values must be types Parcel can write, or the
                // write throws.
                reply.writeMap(_result);
                ret = true;
                break;
            }
            // The cases are in no numeric order; only the code values matter. For example, getInt
            // is FIRST_CALL_TRANSACTION + 7, which is 8.
            case TRANSACTION_getInt: { // 8
                data.enforceInterface(DESCRIPTOR);
                {
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _result = this.getInt(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    ret = true;
                    // This break sits inside a nested block but still leaves the switch.
                    break;
                }
            }
            case TRANSACTION_getList: { // 12
                data.enforceInterface(DESCRIPTOR);
                List _result = this.getList();
                reply.writeNoException();
                reply.writeList(_result);
                ret = true;
                break;
            }
            case TRANSACTION_setConfig: { // 3
                data.enforceInterface(DESCRIPTOR);
                android.os.Bundle _arg0;
                // A leading nonzero int means a Bundle follows and 0 means null, so the sender
                // must write this flag before the bundle.
                if ((0 != data.readInt())) {
                    _arg0 = (android.os.Bundle) android.os.Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                this.setConfig(_arg0);
                reply.writeNoException();
                ret = true;
                break;
            }
            case TRANSACTION_setValue: { // 4
                data.enforceInterface(DESCRIPTOR);
                {
                    java.lang.String key = data.readString();
                    int vvv = data.readInt();
                    this.setValue(key, vvv);
                    reply.writeNoException();
                    ret = true;
                    break;
                }
            }
            case TRANSACTION_getName: { // 10
                data.enforceInterface(DESCRIPTOR);
                java.lang.String _result = this.getName();
                reply.writeNoException();
                reply.writeString(_result);
                ret = true;
                break;
            }
            case TRANSACTION_getComponent: { // 11
                data.enforceInterface(DESCRIPTOR);
                ComponentName _result = this.getComponent();
                reply.writeNoException();
                // Same convention on the way out: 1 then the component for a value, 0 alone for
                // null. PARCELABLE_WRITE_RETURN_VALUE marks the write as a return value.
                if ((_result != null)) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                ret = true;
                break;
            }

            // This code runs saveValue, not setValue. Its layout, a key then an int, is the same
            // as code 4's, so only the code tells the two apart.
            case TRANSACTION_setValue_check: { // 5
                data.enforceInterface(DESCRIPTOR);
                {
                    java.lang.String key = data.readString();
                    int vvv = data.readInt();
                    this.saveValue(key, vvv);
                    reply.writeNoException();
                    ret = true;
                    break;
                }
            }
            case TRANSACTION_isPaused: { // 6
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isPaused();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                ret = true;
                break;
            }
        }
        // Codes not handled above go to Binder's default handling, which returns false for codes
        // it does not know.
        if (ret)
            return true;
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * Clients and remote callers must write exactly this string, because enforceInterface compares
     * it in every handled call.
     */
    private static final java.lang.String DESCRIPTOR = "com.solviren.master.funcservice.procwall.root.stub.IProcWallService";
    /**
     * Each code is FIRST_CALL_TRANSACTION (1) plus an offset, so the twelve codes run from 1 to 12
     * with none repeated. Changing an offset breaks any proxy that still sends the current
     * numbers.
     */
    static final int TRANSACTION_checkAndSet = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_isEnabled = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_isActive = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_getStats = (IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getInt = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getList = (IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_setConfig = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_setValue = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getName = (IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getComponent = (IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_setValue_check = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_isPaused = (IBinder.FIRST_CALL_TRANSACTION + 5);
}
