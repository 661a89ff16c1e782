package com.solviren.common.framework.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service of the app: onCreate(Context) starts it, and its binder comes from createBinder.
 */
public class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        onCreate(this);
    }

    protected void onCreate(Context context) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return createBinder(intent);
    }

    protected IBinder createBinder(Intent intent) {
        return null;
    }
}
