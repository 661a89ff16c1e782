/*
 * Process-wide client for the notification-clean feature, built on ServiceClientBase. It reaches
 * the local service interface through getService(). For record operations, it first asks that
 * service for a second binder via getBinder() and wraps it with
 * NotifyCleanServiceStub.asInterface. Each public call catches every Throwable, so a missing
 * service or a failed call yields a default instead: nothing happens, or the call returns false,
 * 0, null or an empty list. The record-list queries pass a collector stub to the service and
 * return the list that collector fills.
 */
package com.solviren.kingmaster.toolbox.notifyclean.client;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.framework.service.client.ServiceClientBase;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.service.notifyclean.NotifyCenterCallbackStub;
import com.solviren.kingmaster.service.notifyclean.NotifyCleanCallback;
import com.solviren.kingmaster.service.notifyclean.NotifyCleanServiceStub;
import com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanLocalServiceStub;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanObserver;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotifyCleanClient extends ServiceClientBase
{
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static NotifyCleanClient instance = new NotifyCleanClient();

    /**
     * Turns a bound IBinder into INotifyCleanLocalService through
     * NotifyCleanLocalServiceStub.asInterface, which gives the object itself in-process and a
     * proxy otherwise.
     */
    @Override
    protected IInterface getRemoteInterface(IBinder binder) {
        return asInterface(binder);
    }

    public static NotifyCleanClient getInstance() {
        return instance;
    }

    /**
     * The binder is cast to NotifyCleanCallback and given to the service's setPolicy. If there is
     * no service binder, or the cast or the call throws, nothing happens.
     */
    public void addListener(Context context, IBinder binder)
    {
        IBinder iBinder = getBinder();
        if(iBinder != null)
            try
            {
                NotifyCleanServiceStub.asInterface(iBinder).setPolicy((NotifyCleanCallback)binder);
            }
            catch(Throwable ignored) { }
    }

    public void addRecord(Context context, NotificationRecord notificationRecord)
    {
        IBinder iBinder = getBinder();
        if(iBinder != null)
            try
            {
                NotifyCleanServiceStub.asInterface(iBinder).addRecord(notificationRecord);
            }
            catch(Throwable ignored) { }
    }

    /**
     * The action code is forwarded unchanged; the service's int result is dropped.
     */
    public void cancelNotification(String packageName, int action) {
        try
        {
            INotifyCleanLocalService iNotifyCleanLocalService = (INotifyCleanLocalService)getService();
            if(iNotifyCleanLocalService != null)
                iNotifyCleanLocalService.cancelNotification(packageName, action);
        }
        catch(Throwable ignored) { }
    }

    public void clearAll()
    {
        try
        {
            INotifyCleanLocalService iNotifyCleanLocalService = (INotifyCleanLocalService)getService();
            if(iNotifyCleanLocalService != null)
                iNotifyCleanLocalService.clearAll();
        }
        catch(Throwable ignored)
        {
        }
    }

    /**
     * A map that is not a HashMap fails the cast, and, like any other failure, this then returns
     * null.
     */
    public HashMap<String, String> getCachedMap()
    {
        try
        {
            INotifyCleanLocalService iNotifyCleanLocalService = (INotifyCleanLocalService)getService();
            if(iNotifyCleanLocalService != null)
                return (HashMap)iNotifyCleanLocalService.getCachedMap();
        }catch(Throwable ignored)
        {
        }
        return null;
    }

    /**
     * The returned list is the one ActiveRecordCollector appends to, so it holds whatever the
     * service reports through that collector. It stays empty when there is no service binder or
     * addListener throws.
     */
    public List getActiveRecords() {

        IBinder iBinder = getBinder();
        ArrayList arrayList = new ArrayList();
        if(iBinder != null)
            try
            {
                NotifyCleanServiceStub.asInterface(iBinder).addListener(new ActiveRecordCollector(this, arrayList));
            }
            catch(Throwable ignored) { }


        return arrayList;
    }

    /**
     * Every call routed through NotifyCleanServiceStub depends on this value. It is null when the
     * local service is unavailable or its getBinder throws, and then those callers skip their
     * call.
     */
    public IBinder getBinder()
    {
        IBinder iBinder = null;
        try
        {
            INotifyCleanLocalService iNotifyCleanLocalService = (INotifyCleanLocalService)getService();
            if(iNotifyCleanLocalService != null)
                iBinder = iNotifyCleanLocalService.getBinder();
        }
        catch(Throwable ignored) { }
        return iBinder;
    }

    @Override
    protected int getServiceType() {
        return 2;
    }

    /**
     * Supplies the in-process service object taken from NotifyCleanService's static getBinder.
     */
    @Override
    protected IInterface getLocalInterface() {
        return getLocalService();
    }

    public Map getNotificationMap()
    {
        Map map = null;
        try
        {
            INotifyCleanLocalService iNotifyCleanLocalService = (INotifyCleanLocalService)getService();
            if(iNotifyCleanLocalService != null)
                map = iNotifyCleanLocalService.getNotificationMap();
        }catch(Throwable ignored)
        {
        }
        return map;
    }

    /**
     * Works like getActiveRecords but hands a PostedRecordCollector to the service's
     * removeListener. The list is empty if the binder is missing or the call throws.
     */
    public List getPostedRecords() {
        IBinder iBinder = getBinder();
        ArrayList arrayList = new ArrayList();
        if(iBinder != null)
            try
            {
                NotifyCleanServiceStub.asInterface(iBinder).removeListener(new PostedRecordCollector(this, arrayList));
            }
            catch(Throwable ignored) { }
        return arrayList;
    }

    /**
     * Reports the local service's isBlocked() result; false when no service is available or the
     * call throws.
     */
    public boolean hasPendingRecords()
    {
        boolean blocked = false;
        try
        {
            INotifyCleanLocalService iNotifyCleanLocalService = (INotifyCleanLocalService)getService();
            if(iNotifyCleanLocalService != null)
                blocked = iNotifyCleanLocalService.isBlocked();
        }
        catch(Throwable ignored) { }
        return blocked;
    }

    public boolean isAutoCleanEnabled()
    {
        boolean enabled = false;
        try
        {
            INotifyCleanLocalService iNotifyCleanLocalService = (INotifyCleanLocalService)getService();
            if(iNotifyCleanLocalService != null)
                enabled = iNotifyCleanLocalService.isAutoCleanEnabled();
        }
        catch(Throwable ignored) { }
        return enabled;
    }

    public boolean isCleanEnabled()
    {
        boolean enabled = false;
        try
        {
            INotifyCleanLocalService iNotifyCleanLocalService = (INotifyCleanLocalService)getService();
            if(iNotifyCleanLocalService != null)
                enabled = iNotifyCleanLocalService.isCleanEnabled();
        }
        catch(Throwable ignored) {  }
        return enabled;
    }

    public boolean isSwitchOn() {
        boolean on = false;
        try
        {
            INotifyCleanLocalService iNotifyCleanLocalService = (INotifyCleanLocalService)getService();
            if(iNotifyCleanLocalService != null)
                on = iNotifyCleanLocalService.isSwitchOn();
        }catch(Throwable ignored)
        {
        }
        return on;
    }

    public void registerCallback(NotifyCleanObserver observer)
    {
        try
        {
            INotifyCleanLocalService iNotifyCleanLocalService = (INotifyCleanLocalService)getService();
            if(iNotifyCleanLocalService != null)
                iNotifyCleanLocalService.registerCallback(observer);
        }
        catch(Throwable ignored)
        {
        }
    }

    public void removeByPackage(String packageName)
    {
        try
        {
            INotifyCleanLocalService iNotifyCleanLocalService = (INotifyCleanLocalService)getService();
            if(iNotifyCleanLocalService != null)
                iNotifyCleanLocalService.removeByPackage(packageName);
        }
        catch(Throwable ignored)
        {
        }
    }

    public void removeRecord(Context context, NotificationRecord notificationRecord)
    {
        IBinder iBinder = getBinder();
        if(iBinder != null)
            try
            {
                NotifyCleanServiceStub.asInterface(iBinder).removeRecord(notificationRecord);
            }
            catch(Throwable ignored) { }
    }

    /**
     * The whole list goes to the service in one removeRecords call; with no binder, nothing is
     * sent.
     */
    public void removeRecords(Context context, List list)
    {
        IBinder iBinder = getBinder();
        if(iBinder != null)
            try
            {
                NotifyCleanServiceStub.asInterface(iBinder).removeRecords(list);
                return;
            }
            catch(Throwable ignored) { }
    }

    /**
     * Wraps the given binder with NotifyCenterCallbackStub.asInterface before registering it, so
     * the service receives a callback interface rather than the raw binder.
     */
    public void setReceiver(IBinder ibinder)
    {
        IBinder iBinder = getBinder();
        if(iBinder != null)
            try
            {
                NotifyCleanServiceStub.asInterface(iBinder).registerCallback(NotifyCenterCallbackStub.asInterface(ibinder));
                return;
            }
            catch(Throwable ignored)
            {
            }
    }

    /**
     * Returns setActive's result from the service, or 0 when there is no binder or the call
     * throws. A 0 therefore cannot tell a failure apart from a service answer of 0.
     */
    public int setMode(boolean active)
    {
        IBinder iBinder = getBinder();
        if(iBinder != null)
            try
            {
                return NotifyCleanServiceStub.asInterface(iBinder).setActive(active);
            }
            catch(Throwable ignored) { }
        return 0;
    }

    /**
     * Passes the timeout unchanged to the local service; no range check is made here.
     */
    public void setTimeout(long timeout)
    {
        try
        {
            INotifyCleanLocalService iNotifyCleanLocalService = (INotifyCleanLocalService)getService();
            if(iNotifyCleanLocalService != null)
                iNotifyCleanLocalService.setTimeout(timeout);
        }
        catch(Throwable ignored)
        {
        }
    }

    /**
     * Sends the record through the service's checkRecord method.
     */
    public void updateRecord(NotificationRecord notificationRecord)
    {
        IBinder iBinder = getBinder();
        if(iBinder != null)
            try
            {
                NotifyCleanServiceStub.asInterface(iBinder).checkRecord(notificationRecord);
            }
            catch(Throwable ignored)
            {
            }
    }

    /**
     * A static lookup, not a binding: the result comes straight from
     * NotifyCleanService.getBinder().
     */
    protected INotifyCleanLocalService getLocalService()
    {
        return NotifyCleanService.getBinder();
    }

    protected INotifyCleanLocalService asInterface(IBinder iBinder) {
        return NotifyCleanLocalServiceStub.asInterface(iBinder);
    }

    /**
     * Intent targeting NotifyCleanService, built on the application context from AppContextHolder.
     */
    @Override
    protected Intent getServiceIntent() {
        return new Intent(AppContextHolder.getContext(), NotifyCleanService.class);
    }

}
