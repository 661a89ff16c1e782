package com.solviren.masterlib.shark.service.stub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solviren.kingmaster.network.conch.dispatch.ConchTaskListener;
import com.solviren.masterlib.shark.conch.CloudConchListener;

import lanlalin.module.network.shark.conch.ConchRequestManager;

/**
 * The service process's end of the shark channel: other processes bind to it and send their
 * cloud requests through SharkProcService.runProcess.
 */
public class SharkProcRemoteService extends Service {
    private static SharkProcServiceImpl instance;

    public static synchronized SharkProcService getInstance() {
        if (instance == null) {
            instance = new SharkProcServiceImpl();
        }
        return instance;
    }

    private static CloudConchListener conchListener;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (SharkProcRemoteService.class) {
            if (conchListener == null) {
                conchListener = new CloudConchListener();
                ConchRequestManager.getInstance().registerListener(conchListener);
                ConchRequestManager.getInstance().registerListener(new ConchTaskListener());
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getInstance().asBinder();
    }
}
