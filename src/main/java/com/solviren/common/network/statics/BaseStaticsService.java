package com.solviren.common.network.statics;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The statistics service: while it runs, StaticsManager sends through its callback.
 */
public abstract class BaseStaticsService extends Service {

    public abstract StaticsSendCallback getSendCallback();

    @Override
    public void onCreate() {
        super.onCreate();
        StaticsManager.getInstance().setSendCallback(getSendCallback());
    }

    @Override
    public void onDestroy() {
        StaticsManager.getInstance().setSendCallback(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
