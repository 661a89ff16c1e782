package com.solviren.masterlib.notifycenter.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.masterlib.notifycenter.NotifyCenterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The shade's service (action com.solviren.master.ACTION_START_ALPHA_SERVICE). The notification
 * side binds it, hands in its count and callback listeners and enables it: enabling adds the
 * shade's window, monitoring refreshes it when the overlay is ready, and stopping it closes the
 * shade to its strip, still on screen. The shade's views reach the listeners through getService
 * and getDealListener.
 */
public class NotifyCenterAlphaService extends Service {
    static volatile NotifyStateStubBase stateListener;
    static volatile NotifyCallbackStubBase callbackListener;
    static volatile boolean enabled;
    static volatile int mode;

    private final ServiceBinder binder = new ServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Null until a count listener is set. */
    public static INotifyCenterAlpha getService() {
        return stateListener == null ? null : new Alpha();
    }

    /** Null until a callback listener is set. */
    public static NotifyCenterDealListener getDealListener() {
        return callbackListener == null ? null : new DealListener();
    }

    static final class Alpha implements INotifyCenterAlpha {
        @Override
        public int getNotifyCount() {
            NotifyStateStubBase listener = stateListener;
            return listener == null ? 0 : listener.getState();
        }
    }

    static final class DealListener implements NotifyCenterDealListener {
        @Override
        public void registerCallback(IBinder callback) {
            NotifyCallbackStubBase listener = callbackListener;
            if (listener != null) {
                listener.setBinder(callback);
            }
        }

        @Override
        public List getRecords() {
            NotifyCallbackStubBase listener = callbackListener;
            return listener == null ? null : listener.getNotifications();
        }

        @Override
        public void onRecordRemoved(NotificationRecord record) {
            NotifyCallbackStubBase listener = callbackListener;
            if (listener != null && record != null) {
                listener.onEvent(record.packageName, record.id);
            }
        }

        /** A rejected key has its posted records cancelled; an allowed one stays. */
        @Override
        public void onAction(String key, int action) {
            if (action != 2 || TextUtils.isEmpty(key)) {
                return;
            }
            List records = getRecords();
            if (records != null) {
                for (Object item : new ArrayList(records)) {
                    NotificationRecord record = (NotificationRecord) item;
                    if (record != null && TextUtils.equals(key, record.key)) {
                        onRecordRemoved(record);
                    }
                }
            }
        }
    }

    /** Server side of NotifyServiceApi, transactions 1 to 7 in its order. */
    static final class ServiceBinder extends Binder implements NotifyServiceApi {
        ServiceBinder() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void setStateListener(NotifyStateStubBase listener) {
            stateListener = listener;
        }

        @Override
        public void setCallbackListener(NotifyCallbackStubBase listener) {
            callbackListener = listener;
        }

        @Override
        public boolean setEnabled(boolean value) {
            enabled = value;
            if (value) {
                return NotifyCenterManager.start();
            }
            NotifyCenterManager.hide();
            return true;
        }

        @Override
        public void startMonitoring() {
            if (enabled) {
                NotifyCenterManager.refresh();
            }
        }

        @Override
        public void stopMonitoring() {
            NotifyCenterManager.show();
        }

        @Override
        public void setMode(int value) {
            mode = value;
        }

        @Override
        public boolean isMonitoring() {
            return enabled && NotifyCenterManager.isLayoutShown();
        }

        /** Listeners only work from this process: a remote binder gives none. */
        private static <T> T local(IBinder binder, String descriptor, Class<T> type) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(descriptor);
            return type.isInstance(local) ? type.cast(local) : null;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int index = code - FIRST_CALL_TRANSACTION;
            if (index < 0 || index > 6) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (index) {
                case 0:
                    setStateListener(local(data.readStrongBinder(), NotifyStateStubBase.DESCRIPTOR, NotifyStateStubBase.class));
                    reply.writeNoException();
                    break;
                case 1:
                    setCallbackListener(local(data.readStrongBinder(), NotifyCallbackStubBase.DESCRIPTOR, NotifyCallbackStubBase.class));
                    reply.writeNoException();
                    break;
                case 2:
                    boolean result = setEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    break;
                case 3:
                    startMonitoring();
                    reply.writeNoException();
                    break;
                case 4:
                    stopMonitoring();
                    reply.writeNoException();
                    break;
                case 5:
                    setMode(data.readInt());
                    reply.writeNoException();
                    break;
                default:
                    boolean monitoring = isMonitoring();
                    reply.writeNoException();
                    reply.writeInt(monitoring ? 1 : 0);
                    break;
            }
            return true;
        }
    }
}
