package com.solviren.common.framework.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solviren.common.app.KApplication;

/**
 * The app's background service; started once, it keeps running (sticky).
 */
public class KSysService extends Service {
    private static volatile boolean started;

    public static boolean isStarted() {
        return started;
    }

    public static void start() {
        KApplication.getAppContext().startService(new Intent(KApplication.getAppContext(), KSysService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        started = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        started = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
