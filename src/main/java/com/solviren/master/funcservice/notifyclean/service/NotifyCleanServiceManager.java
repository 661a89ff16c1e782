/*
 * Lazily created singleton client for NotifyCleanService, filling in ServiceClientBase's hooks. It
 * supplies the service intent to bind and a local interface taken from the service's binder. It
 * also supplies conversion of a bound IBinder through NotifyCleanLocalServiceStub, and a mode
 * value of 2. ServiceClientBase decides which hook is used when.
 */
package com.solviren.master.funcservice.notifyclean.service;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.framework.service.client.ServiceClientBase;
import com.solviren.kingmaster.toolbox.notifyclean.service.INotifyCleanLocalService;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanLocalServiceStub;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanService;

public class NotifyCleanServiceManager extends ServiceClientBase{

    private static volatile NotifyCleanServiceManager instance;

    public static NotifyCleanServiceManager getInstance(){
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // threads that skip the lock, and the second check stops two threads each creating one.
        if(instance == null){
            synchronized (NotifyCleanServiceManager.class){
                if(instance == null){
                    instance = new NotifyCleanServiceManager();
                }
            }
        }
        return instance;
    }

    @Override
    protected IInterface getLocalInterface() {
        return createLocalService();
    }


    protected INotifyCleanLocalService createLocalService() {
        return NotifyCleanService.getBinder();
    }

    protected INotifyCleanLocalService toLocalService(IBinder iBinder) {
        return NotifyCleanLocalServiceStub.asInterface(iBinder);
    }

    @Override
    protected IInterface asInterface(IBinder iBinder) {
        return toLocalService(iBinder);
    }

    @Override
    protected Intent getServiceIntent() {
        // Uses the application-wide context, so binding does not depend on any activity's
        // lifetime.
        return new Intent(AppContextHolder.getContext(), NotifyCleanService.class);
    }

    @Override
    protected int getMode() {
        return 2;
    }
}
